/*
 * Turns a map of root keys to category names, plus a map of category keys to book lists, into a
 * flat list of progress rows. It also fills two book lists for roots "1" and "2". The constructor
 * stores both maps and builds at once: first an overall header row with a null category, then, for
 * each root key, a root row followed by one row per category. Chapter totals and completed counts
 * are summed at the category, root and header level in a single pass over the books. Root keys
 * come from a HashMap key set, so the order of the root groups is not fixed.
 */
package com.brametra.kjvbible.screen.bookprogress.model;

import com.brametra.kjvbible.common.util.UtilDrawable;
import com.brametra.kjvbible.save.model.Book;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MyProgress {
    private List<EntityMyProgress> entityMyProgressList = new ArrayList<>();
    /**
     * Maps each root key to the category names under it; it must be set before getMyProgressList
     * runs.
     */
    private HashMap<String, List<String>> mHashMapModeCategory;
    /**
     * Maps each category key to its books; the category "History" under root "2" is looked up as
     * "History2" instead.
     */
    private HashMap<String, List<Book>> mHashMapCategoryBook;
    private List<Book> bookOldTestamentList = new ArrayList<>();
    private List<Book> bookNewTestamentList = new ArrayList<>();

    public MyProgress() {
    }

    public MyProgress(HashMap<String, List<String>> mHashMapModeCategory,
                      HashMap<String, List<Book>> mHashMapCategoryBook) {
        this.mHashMapModeCategory = mHashMapModeCategory;
        this.mHashMapCategoryBook = mHashMapCategoryBook;
        getMyProgressList();
    }

    public void setEntityMyProgressList(List<EntityMyProgress> entityMyProgressList) {
        this.entityMyProgressList = entityMyProgressList;
    }

    public HashMap<String, List<String>> getmHashMapModeCategory() {
        return mHashMapModeCategory;
    }

    public void setmHashMapModeCategory(HashMap<String, List<String>> mHashMapModeCategory) {
        this.mHashMapModeCategory = mHashMapModeCategory;
    }

    public HashMap<String, List<Book>> getmHashMapCategoryBook() {
        return mHashMapCategoryBook;
    }

    public void setmHashMapCategoryBook(HashMap<String, List<Book>> mHashMapCategoryBook) {
        this.mHashMapCategoryBook = mHashMapCategoryBook;
    }

    public List<EntityMyProgress> getEntityMyProgressList() {
        return entityMyProgressList;
    }

    /**
     * Rows are only appended and never cleared here, so each call adds another full set to the
     * existing lists.
     */
    public void getMyProgressList() {
        int total;
        int complete;
        List<Book> bookList;
        List<String> categoryList;
        Iterator<String> keyIterator = mHashMapModeCategory.keySet().iterator();

        int totalChap = 0;//For header id=0
        int totalComplate = 0;

        // The header's totals are known only after every root is summed, so it is added now as a
        // placeholder to keep it first in the list.
        EntityMyProgress entityMyProgress = new EntityMyProgress();
        entityMyProgress.setCategory(null);
        entityMyProgressList.add(entityMyProgress);

        //id=1;rooCategory
        while (keyIterator.hasNext()) {
            total = 0;
            complete = 0;
            String root = keyIterator.next();
            EntityMyProgress rootEntity = new EntityMyProgress();
            rootEntity.setCategory(root);
            rootEntity.setRootCategory(true);
            entityMyProgressList.add(rootEntity);

            //id=2;category
            categoryList = mHashMapModeCategory.get(root);
            for (String category : categoryList) {
                int totalItem = 0;
                int completeItem = 0;

                EntityMyProgress entity = new EntityMyProgress();
                entity.setCategory(category);
                entity.setRootCategory(false);
                entityMyProgressList.add(entity);

                // A Book built from just the category name goes in ahead of that category's books,
                // so each testament list reads category, books, category, books.
                if (root.equals("1"))
                    bookOldTestamentList.add(new Book(category));
                else if (root.equals("2"))
                    bookNewTestamentList.add(new Book(category));

                //id=3;book
                bookList = (root.equals("2") && category.equals("History"))
                        ? mHashMapCategoryBook.get(category + "2")
                        : mHashMapCategoryBook.get(category);
                // The first book sets the donut colours, so every category's book list must be
                // non-empty.
                Book book = bookList.get(0);
                entity.setColorDonut(UtilDrawable.getmInstance().getColorDonut(book.getCategory(), book.getMode()));
                // Each book feeds three running sums: header, current root and current category.
                // For example, books of 50 chapters with 10 read and 16 with 6 read give the
                // category 66 and 16, so 1600 / 66 = 24 percent.
                for (Book b : bookList) {
                    totalChap += b.getTotalChap();
                    totalComplate += b.getChapComplete().size();

                    total += b.getTotalChap();
                    complete += b.getChapComplete().size();

                    totalItem += b.getTotalChap();
                    completeItem += b.getChapComplete().size();

                    if (root.equals("1"))
                        bookOldTestamentList.add(b);
                    else if (root.equals("2"))
                        bookNewTestamentList.add(b);
                }
                entity.setTotalChap(totalItem);
                entity.setTotalComplate(completeItem);
                // totalItem must be nonzero here, or the integer division throws.
                entity.setPercentRead(completeItem * 100 / totalItem);
            }
            rootEntity.setTotalChap(total);
            rootEntity.setTotalComplate(complete);
            rootEntity.setPercentRead(complete * 100 / total);
        }
        entityMyProgress.setTotalChap(totalChap);
        entityMyProgress.setTotalComplate(totalComplate);
        entityMyProgress.setPercentRead(totalComplate * 100 / (totalChap));
    }

    public List<Book> getBookOldTestamentList() {
        return bookOldTestamentList;
    }

    public void setBookOldTestamentList(List<Book> bookOldTestamentList) {
        this.bookOldTestamentList = bookOldTestamentList;
    }

    public List<Book> getBookNewTestamentList() {
        return bookNewTestamentList;
    }

    public void setBookNewTestamentList(List<Book> bookNewTestamentList) {
        this.bookNewTestamentList = bookNewTestamentList;
    }
}
