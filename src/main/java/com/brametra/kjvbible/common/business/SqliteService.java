/*
 * Reads Bible books and verses from the default Realm and turns them into plain model objects for
 * the screens: the home chapter, book details, chapters, random daily verses, reading progress and
 * chapter counts. Each method opens its own Realm instance, copies the fields it needs into new
 * objects or strings while the Realm is open, and closes it in a finally block. Because of that,
 * the returned objects hold no live Realm results. Book rows give their chapter count and category
 * as values parsed with Integer.valueOf, so a non-numeric value throws NumberFormatException.
 * getProgress also merges in the completed chapters saved through SavePrefUtil.
 */
package com.brametra.kjvbible.common.business;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.brametra.kjvbible.common.model.BibleBook;
import com.brametra.kjvbible.common.model.BibleVerse;
import com.brametra.kjvbible.common.util.RandomUtil;
import com.brametra.kjvbible.save.model.Book;
import com.brametra.kjvbible.save.util.SavePrefUtil;
import com.brametra.kjvbible.screen.bookprogress.model.MyProgress;
import com.brametra.kjvbible.screen.home.model.DailyVerse;
import com.brametra.kjvbible.screen.home.model.HomeDisplayingChapter;
import com.brametra.kjvbible.screen.read.presenter.model.Chap;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SqliteService {

    private static SqliteService sInstance;
    private static SQLiteOpenHelper sSqliteConnection;

    /**
     * Creates the shared instance on first call and returns the same one afterwards; the context
     * argument is never read.
     */
    public static SqliteService getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SqliteService();
        }
        return sInstance;
    }

    /**
     * Builds the book from the first book row in Realm order, with an empty completed-chapter list
     * and chapter "1". If Realm holds no book, findFirst returns null and the next line throws a
     * NullPointerException.
     */
    public HomeDisplayingChapter getDefaultChapter() {
        // Get Realm instance
        Realm realm = Realm.getDefaultInstance();
        try {
            BibleBook bibleBook = realm.where(BibleBook.class).findFirst();
            Book book = new Book(Integer.valueOf(bibleBook.getNumberOfChapter()), new ArrayList<Integer>(),
                    String.valueOf(bibleBook.getBookId()), bibleBook.getBookTitle(), bibleBook.getIcBibleName(),
                    Integer.valueOf(bibleBook.getBookCategory()), bibleBook.getCategory());
            // This query is not limited to the book above: it takes every verse whose verse id
            // lies in 1..5 inclusive and joins their texts with spaces. The text keeps a trailing
            // space, so ids 1 to 5 give "v1 v2 v3 v4 v5 ".
            RealmResults<BibleVerse> realmResults = realm.where(BibleVerse.class).between(BibleVerse.COL_VERSE_ID, 1, 5).findAll();
            StringBuilder verse = new StringBuilder();
            for (BibleVerse v : realmResults) {
                verse.append(v.getVerse()).append(" ");
            }
            return new HomeDisplayingChapter(book, verse.toString(), "1");

        } finally {
            realm.close();
        }

    }

    /**
     * bookId must be a decimal integer string. An unknown id makes findFirst return null, and
     * building the Book then throws a NullPointerException.
     */
    public Book getBook(String bookId) {
        Book book;

        // Get Realm instance
        Realm realm = Realm.getDefaultInstance();
        try {

            BibleBook b = realm.where(BibleBook.class).equalTo(BibleBook.COL_BOOK_ID, Integer.valueOf(bookId)).findFirst();
            book = new Book(Integer.valueOf(b.getNumberOfChapter()), new ArrayList<Integer>(), String.valueOf(b.getBookId()),
                    b.getBookTitle(), b.getIcBibleName(), Integer.valueOf(b.getBookCategory()), b.getCategory());
        } finally {
            realm.close();
        }
        return book;
    }

    /**
     * Matches the book id parsed as a Long and the chapter number compared as a string. Verse
     * texts are added in Realm result order. If nothing matches, the Chap still gets both ids but
     * holds no verses.
     */
    public Chap getChap(String bookId, String chapterOrder) {
        Chap chap = new Chap();
        BibleVerse verse;

        // Get Realm instance
        Realm realm = Realm.getDefaultInstance();
        try {

            RealmResults<BibleVerse> results =
                    realm.where(BibleVerse.class)
                            .equalTo(BibleVerse.COL_BOOK_ID, Long.valueOf(bookId))
                                .and()
                            .equalTo(BibleVerse.COL_CHAPTER_NUMBER, chapterOrder)
                            .findAll();

                for (BibleVerse verseItem : results) {
                    verse = verseItem;
                    String text = verse.getVerse();
                    chap.getListVeser().add(text);
                }
                chap.setBookId(bookId);
                chap.setChapterOrder(chapterOrder);

        } finally {
            realm.close();
        }
        return chap;
    }

    /**
     * Walks all verses of the book in result order and splits them into one Chap per run of equal
     * chapter numbers, stamping each with the given book fields. A chapter number that reappears
     * after another one starts a separate Chap. If the book has no verses, results.get(0) throws.
     */
    public List<Chap> getListChap(String bookId, String bookTitle, String bookLogoPath, String category, String categoryId) {
        List<Chap> list = new ArrayList<>();
        Chap chap = null;
        BibleVerse verse;

        // Get Realm instance
        Realm realm = Realm.getDefaultInstance();
        try {

            RealmResults<BibleVerse> results = realm.where(BibleVerse.class).equalTo(BibleVerse.COL_BOOK_ID, Integer.valueOf(bookId)).findAll();
            chap = new Chap();
            // Seeding with the first verse's chapter puts that verse in the if branch. For
            // chapters 1,1,2, index 2 closes chapter 1 with two verses and opens chapter 2.
            String chapterOrder = results.get(0).getChapterNumber();
            for (int i = 0; i < results.size(); i++) {

                verse = results.get(i);
                String currentChapterOrder = verse.getChapterNumber();

                // A null chapter number always takes the else branch. It closes the open chap and
                // starts a new one whose chapterOrder becomes null.
                if (currentChapterOrder != null && currentChapterOrder.equals(chapterOrder)) {
                    String text = verse.getVerse();
                    chap.getListVeser().add(text);
                } else {
                    //Chuyen sang Chap khác
                    chap.setBookId(bookId);
                    chap.setChapterOrder(chapterOrder);
                    chap.setBookName(bookTitle);
                    chap.setIcBibleName(bookLogoPath);
                    chap.setMode(category);
                    chap.setCategory(categoryId);
                    list.add(chap);
                    chap = new Chap();
                    String text = verse.getVerse();
                    chap.getListVeser().add(text);
                    chapterOrder = currentChapterOrder;
                }
                // The last verse must flush the open chap, since no later change will; e.g.
                // chapters 1,1,2,2 add chap 1 at index 2 and chap 2 at index 3, and
                // chapters 1,1,2 add chap 2 at index 2.
                if (i == results.size() - 1) {
                    chap.setBookId(bookId);
                    chap.setChapterOrder(chapterOrder);
                    chap.setBookName(bookTitle);
                    chap.setIcBibleName(bookLogoPath);
                    chap.setMode(category);
                    chap.setCategory(categoryId);
                    list.add(chap);
                }
            }
        } finally {
            realm.close();
        }
        return list;
    }

    /**
     * Returns one Book per book row in Realm order, each with an empty completed-chapter list, so
     * no saved progress is included.
     */
    public List<Book> getAllListBook() {
        List<Book> mList = new ArrayList<>();
        Book book;

        // Get Realm instance
        Realm realm = Realm.getDefaultInstance();
        try {

            RealmResults<BibleBook> results = realm.where(BibleBook.class).findAll();
            for (BibleBook bookItem : results) {
                book = new Book(Integer.valueOf(bookItem.getNumberOfChapter()), new ArrayList<Integer>(),
                        String.valueOf(bookItem.getBookId()), bookItem.getBookTitle(),
                        bookItem.getIcBibleName(), Integer.valueOf(bookItem.getBookCategory()),
                        bookItem.getCategory());
                mList.add(book);
            }
        } finally {
            realm.close();
        }
        return mList;
    }

    public List<DailyVerse> getListRandomDailyVerse() {
        List<DailyVerse> list = new ArrayList<>();
        DailyVerse dailyVerse;
        BibleBook book;
        BibleVerse verse;

        // Get Realm instance
        Realm realm = Realm.getDefaultInstance();
        try {

            // Pick 8 random book ids between the first and the last book
            RealmResults<BibleBook> results = realm.where(BibleBook.class).findAll();
            // Taking the ids of the first and last rows as the bounds assumes the book table holds
            // at least one row. With no rows, get(0) throws.
            String min = String.valueOf(results.get(0).getBookId());
            String max = String.valueOf(results.get(results.size() - 1).getBookId());
            List<Integer> listRandom = RandomUtil.getmInstance().getListRandomPosition(results.size(), Integer.valueOf(min), Integer.valueOf(max), 8);
            for (int i = 0; i < listRandom.size(); i++) {
                // Each value from RandomUtil is used as a book id. If no book row has that id,
                // book is null and building the DailyVerse throws.
                book = realm.where(BibleBook.class).equalTo(BibleBook.COL_BOOK_ID, listRandom.get(i)).findFirst();
                // Pick one random verse of that book
                RealmResults<BibleVerse> res = realm.where(BibleVerse.class).equalTo(BibleVerse.COL_BOOK_ID, listRandom.get(i)).findAll();

                // The bounds 0 and size-1 mean the value is used as an index into this book's
                // verses. A book with no verses gives an empty list here, and no index can be read
                // from it.
                verse = res.get(RandomUtil.getmInstance().getListRandomPosition(res.size(), 0, res.size() - 1, 1).get(0));
                dailyVerse = new DailyVerse(verse.getChapterNumber(),
                        verse.getPosition(), verse.getVerse(), book.getBookTitle(),
                        book.getIcBibleName(), book.getCategory(),
                        Integer.valueOf(book.getBookCategory()), String.valueOf(book.getBookId()));
                list.add(dailyVerse);
            }
        } finally {
            realm.close();
        }
        return list;

    }

    /**
     * Returns two maps. keyBook holds each run of consecutive books with the same category name,
     * keyed by that name. categoryKey holds the names seen within each run of equal book-category
     * ids, keyed by the id. Example with (id,name) rows (1,A),(1,A),(1,B),(2,C): keyBook gives A
     * to the first two books, B to the third and C to the fourth, and categoryKey gives 1 to [A,B]
     * and 2 to [C]. With no book rows, both maps are empty.
     */
    public MyProgress getProgress() {
        Book book;
        HashMap<String, List<String>> categoryKey = new HashMap<>();
        HashMap<String, List<Book>> keyBook = new HashMap<>();
        String preCategoryId = null;
        String preBookCategoryName = null;
        List<String> listCategoryKey = new ArrayList<>();
        List<Book> preListBook = new ArrayList<>();

        // Get Realm instance
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<BibleBook> results = realm.where(BibleBook.class).findAll();
            for (int i = 0; i < results.size(); i++) {
                BibleBook bb = results.get(i);
                if (preCategoryId == null) {
                    preCategoryId = String.valueOf(Integer.valueOf(bb.getBookCategory()));
                }

                Book bSaved = SavePrefUtil.getInstance().getBookSaved(String.valueOf(bb.getBookId()));
                String currentCategoryId = String.valueOf(Integer.valueOf(bb.getBookCategory()));
                int total = Integer.valueOf(bb.getNumberOfChapter());
                // A book with no saved entry gets an empty completed list, so its progress counts
                // as zero chapters.
                List<Integer> chapCompleted = bSaved == null ? new ArrayList<Integer>() : bSaved.getChapComplete();
                book = new Book(total, chapCompleted, String.valueOf(bb.getBookId()), bb.getBookTitle(), bb.getIcBibleName(), Integer.valueOf(bb.getBookCategory()),
                        bb.getCategory());
                if (preBookCategoryName == null) {
                    preBookCategoryName = bb.getCategory();
                    listCategoryKey.add(preBookCategoryName);
                }

                String currentCategoryName = bb.getCategory();
                // On a name change the finished run is stored under its name. A new name is added
                // to the id's list only while the id stays the same. If that name is already a
                // key, the run goes under the name plus "2" instead, so a later third run of that
                // name replaces the "2" entry.
                if (!preBookCategoryName.equals(currentCategoryName)) {
                    if (preCategoryId.equals(currentCategoryId)) {
                        listCategoryKey.add(currentCategoryName);
                    }
                    if (keyBook.get(preBookCategoryName) != null) {
                        keyBook.put(preBookCategoryName + "2", preListBook);
                        preListBook = new ArrayList<>();
                        preListBook.add(book);
                        preBookCategoryName = currentCategoryName;
                        // Only the last row is stored here, because no later name change will
                        // flush its run.
                        if (i == results.size() - 1) {
                            keyBook.put(currentCategoryName, preListBook);
                        }

                    } else {
                        keyBook.put(preBookCategoryName, preListBook);
                        preListBook = new ArrayList<>();
                        preListBook.add(book);
                        preBookCategoryName = currentCategoryName;
                        if (i == results.size() - 1) {
                            keyBook.put(preBookCategoryName, preListBook);
                        }
                    }
                } else {
                    preListBook.add(book);
                    if (i == results.size() - 1) {
                        keyBook.put(preBookCategoryName, preListBook);
                    }
                }

                // When the id changes, the name list of the previous id is stored and a new list
                // is started with the current name. The last row stores the open list in either
                // branch.
                if (!preCategoryId.equals(currentCategoryId)) {
                    categoryKey.put(preCategoryId, listCategoryKey);
                    listCategoryKey = new ArrayList<>();
                    listCategoryKey.add(preBookCategoryName);
                    if (i == results.size() - 1) {
                        categoryKey.put(currentCategoryId, listCategoryKey);
                    }
                    preCategoryId = currentCategoryId;
                } else if (i == results.size() - 1) {
                    categoryKey.put(preCategoryId, listCategoryKey);
                }
            }

        } finally {

            realm.close();

        }

        return new MyProgress(categoryKey, keyBook);
    }

    public int getTotalChap(String bookName) {
        BibleBook book;

        // Get Realm instance
        Realm realm = Realm.getDefaultInstance();
        try {
            // The title must match exactly, and the first matching book is used. An unknown title
            // makes findFirst return null, and the next line then throws.
            book = realm.where(BibleBook.class).equalTo(BibleBook.COL_BOOK_TITLE, bookName).findFirst();
            return Integer.valueOf(book.getNumberOfChapter());
        } finally {
            realm.close();
        }
    }
}
