/*
 * Declares realmGet$ and realmSet$ pairs for a verse record: long book and verse ids, with the
 * chapter number, position, verse text and bookmark all stored as strings.
 */
package io.realm;

public interface BibleVerseRealmProxyInterface {
    public long realmGet$bookId();
    public String realmGet$chapterNumber();
    public String realmGet$position();
    public long realmGet$verseId();
    public String realmGet$verse();
    public String realmGet$bookMark();
    public void realmSet$bookId(long value);
    public void realmSet$chapterNumber(String value);
    public void realmSet$position(String value);
    public void realmSet$verseId(long value);
    public void realmSet$verse(String value);
    public void realmSet$bookMark(String value);
}
