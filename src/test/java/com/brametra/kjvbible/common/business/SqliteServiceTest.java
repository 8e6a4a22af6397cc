/*
 * Checks what SqliteService reads from the bundled sample database. It covers book metadata and
 * one chapter after a full start from the splash, the split of a whole book into chapters, and the
 * progress maps grouped by testament and category. The progress test saves one book's completed
 * chapters first, so the answer shows both a saved book and unsaved ones.
 */
package com.brametra.kjvbible.common.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brametra.kjvbible.AppRun;
import com.brametra.kjvbible.save.model.Book;
import com.brametra.kjvbible.save.util.SavePrefUtil;
import com.brametra.kjvbible.screen.bookprogress.model.MyProgress;
import com.brametra.kjvbible.screen.home.presenter.atv.HomeAtv;
import com.brametra.kjvbible.screen.read.presenter.model.Chap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The bundled sample database as SqliteService answers from it: the data behind the daily verses,
 * the reader, the chapter dialog and the progress screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SqliteServiceTest {
    private final AppRun mApp = new AppRun();

    @After public void tearDown() { mApp.finish(); }

    @Test public void sampleDatabaseIsLoadedAtStart() throws Exception {
        // Starting through the splash runs the app's own start-up before any query is made.
        HomeAtv home = mApp.startHome();
        SqliteService service = SqliteService.getInstance(home);

        // Book ids are strings; in the sample, id 7 is John with 3 chapters, mode 2 and category
        // Gospels.
        Book john = service.getBook("7");
        assertEquals("John", john.getBookName());
        assertEquals(3, john.getTotalChap());
        assertEquals(2, john.getMode());
        assertEquals("Gospels", john.getCategory());
        // The sample keeps five verses of John 3, and verse 1 sits at index 0.
        List<String> verses = service.getChap("7", "3").getListVeser();
        assertEquals(5, verses.size());
        assertEquals("There was a man of the Pharisees, named Nicodemus, a ruler of the Jews:", verses.get(0));
        assertEquals(10, service.getAllListBook().size());
    }

    @Test public void getListChapSplitsVersesIntoChaptersLastIncluded() {
        // The arguments are book id, name, icon name, mode and category, and each returned chapter
        // carries the name back.
        List<Chap> chaps = SqliteService.getInstance(null).getListChap("1", "Genesis", "ic_bible_genesis", "1", "Law");

        // Genesis in the sample has three chapters of 8, 5 and 5 verses, so the final chapter must
        // be emitted and not dropped when the rows run out.
        assertEquals(3, chaps.size());
        int[] sizes = {8, 5, 5};
        for (int i = 0; i < 3; i++) {
            assertEquals(String.valueOf(i + 1), chaps.get(i).getChapterOrder());
            assertEquals(sizes[i], chaps.get(i).getListVeser().size());
            assertEquals("Genesis", chaps.get(i).getBookName());
        }
        assertEquals("Thus the heavens and the earth were finished, and all the host of them.",
                chaps.get(1).getListVeser().get(0));
        assertTrue(chaps.get(2).getListVeser().get(4).startsWith("For God doth know"));
    }

    @Test public void getProgressGroupsByTestamentAndStoresTheSecondHistoryAsHistory2() {
        // Saves Acts, book 8, mode 2, category History, with chapter 1 in its completed list.
        SavePrefUtil.getInstance().setBookSaved("8",
                new Book(2, Arrays.asList(1), "8", "Acts", "ic_bible_acts", 2, "History"));

        MyProgress progress = SqliteService.getInstance(null).getProgress();

        // Categories per testament in display order; History appears under both "1" and "2".
        assertEquals(Arrays.asList("Law", "History", "Poetry", "Prophets"), progress.getmHashMapModeCategory().get("1"));
        assertEquals(Arrays.asList("Gospels", "History", "Letters", "Prophecy"), progress.getmHashMapModeCategory().get("2"));
        Map<String, List<Book>> books = progress.getmHashMapCategoryBook();
        // Four categories per testament make 8, but only 7 distinct names, so the New Testament
        // History must be keyed History2 to reach 8 keys.
        assertEquals(8, books.size());
        assertEquals(Arrays.asList("Ruth"), names(books.get("History")));
        assertEquals(Arrays.asList("Acts"), names(books.get("History2")));
        assertEquals(Arrays.asList("Psalms", "Proverbs"), names(books.get("Poetry")));
        assertEquals(Arrays.asList("Revelation"), names(books.get("Prophecy")));
        // The saved completed list comes back on Acts.
        assertEquals(Arrays.asList(1), books.get("History2").get(0).getChapComplete());
        // Ruth has nothing saved, so its completed list is empty rather than null.
        assertTrue(books.get("History").get(0).getChapComplete().isEmpty());
    }

    private static List<String> names(List<Book> books) {
        List<String> out = new ArrayList<>();
        for (Book b : books) out.add(b.getBookName());
        return out;
    }
}
