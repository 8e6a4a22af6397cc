/*
 * Stores a fixed set of completed chapters through SavePrefUtil, then checks the progress that
 * SqliteService computes from the sample database. complete overwrites a book's completed-chapter
 * list, and names prints category header entries as [category]. The test checks each row's totals
 * and truncated percents, a category's donut colours, and the order of headers and books in each
 * testament list.
 */
package com.brametra.kjvbible.screen.bookprogress.model;

import static org.junit.Assert.*;

import com.brametra.kjvbible.common.business.SqliteService;
import com.brametra.kjvbible.common.controller.CustomApplication;
import com.brametra.kjvbible.save.model.Book;
import com.brametra.kjvbible.save.util.SavePrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyProgressTest {

    private static void complete(String bookId, Integer... chapters) {
        Book book = SqliteService.getInstance(CustomApplication.getContext()).getBook(bookId);
        // Replaces the list rather than adding to it, so each call fixes that book's completed
        // chapters outright.
        book.setChapComplete(new ArrayList<>(Arrays.asList(chapters)));
        SavePrefUtil.getInstance().setBookSaved(bookId, book);
    }

    private static List<String> names(List<Book> books) {
        List<String> out = new ArrayList<>();
        // Entries without a book name are category headers.
        for (Book b : books) out.add(b.getBookName() == null ? "[" + b.getCategory() + "]" : b.getBookName());
        return out;
    }

    /** Sample: Genesis 3 | Ruth 2 | Psalms 3, Proverbs 3 | Jonah 3 || Luke 2, John 3 | Acts 2 | James 2 | Revelation 2. */
    @Test
    public void totalsAndTruncatedPercentsPerCategoryTestamentAndOverall() {
        complete("1", 1, 2);       // Genesis
        complete("3", 1);          // Psalms
        complete("4", 1, 2, 3);    // Proverbs
        complete("6", 1, 2);       // Luke
        complete("8", 2);          // Acts, the New Testament's "History"
        complete("10", 1, 2);      // Revelation

        MyProgress progress = SqliteService.getInstance(CustomApplication.getContext()).getProgress();
        List<String> rows = new ArrayList<>();
        for (EntityMyProgress e : progress.getEntityMyProgressList()) {
            // A row with no category is the overall total; root rows, marked *, are the
            // testaments.
            rows.add((e.getCategory() == null ? "all" : e.getCategory()) + (e.isRootCategory() ? "*" : "") + " "
                    + e.getTotalComplate() + "/" + e.getTotalChap() + " " + e.getPercentRead());
        }
        // Percents are truncated: Law 2/3 gives 66, not 67, the Old Testament 6/14 gives 42 from
        // 42.86, and all 11/25 gives 44.
        assertEquals(Arrays.asList("all 11/25 44",
                "1* 6/14 42", "Law 2/3 66", "History 0/2 0", "Poetry 4/6 66", "Prophets 0/3 0",
                "2* 5/11 45", "Gospels 2/5 40", "History 1/2 50", "Letters 0/2 0", "Prophecy 2/2 100"), rows);
        // A category's donut takes its first book's colours: the New Testament "History" is Acts (mode 2).
        assertArrayEquals(new int[]{0xFF4A88CE, com.brametra.kjvbible.common.util.ColorUtil.shadeColor(0xFF4A88CE, -0.4)},
                progress.getEntityMyProgressList().get(8).getColorDonut());

        // Each testament list puts a category's header entry before that category's books.
        assertEquals(Arrays.asList("[Law]", "Genesis", "[History]", "Ruth", "[Poetry]", "Psalms", "Proverbs",
                "[Prophets]", "Jonah"), names(progress.getBookOldTestamentList()));
        assertEquals(Arrays.asList("[Gospels]", "Luke", "John", "[History]", "Acts", "[Letters]", "James",
                "[Prophecy]", "Revelation"), names(progress.getBookNewTestamentList()));
    }
}
