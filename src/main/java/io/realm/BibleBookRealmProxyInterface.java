/*
 * Declares a realmGet$ and realmSet$ pair for each stored book field: an int bookId, plus title,
 * chapter count, category, book category and icon name, all held as strings.
 */
package io.realm;

public interface BibleBookRealmProxyInterface {
    public int realmGet$bookId();
    public String realmGet$bookTitle();
    public String realmGet$numberOfChapter();
    public String realmGet$category();
    public String realmGet$bookCategory();
    public String realmGet$icBibleName();
    public void realmSet$bookId(int value);
    public void realmSet$bookTitle(String value);
    public void realmSet$numberOfChapter(String value);
    public void realmSet$category(String value);
    public void realmSet$bookCategory(String value);
    public void realmSet$icBibleName(String value);
}
