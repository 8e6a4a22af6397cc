/*
 * Declares realmGet$ and realmSet$ pairs for one commentary entry: an int id plus a string title,
 * chapter id and commentary text.
 */
package io.realm;

public interface CommentaryRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$title();
    public String realmGet$chapterId();
    public String realmGet$commentary();
    public void realmSet$id(int value);
    public void realmSet$title(String value);
    public void realmSet$chapterId(String value);
    public void realmSet$commentary(String value);
}
