/*
 * Builds cover image URLs as BASE_URL followed by "cover/", the identifier, "/" and the cover
 * value.
 */
package com.bravano.vvportal.util;

import com.bravano.vvportal.entity.Book;
import com.bravano.vvportal.helper.ShareLinkHelper;

public class CoverUrlHelper {

    public static String getBookCoverUrl(Book book) {
        return getCoverUrl(book.identifier, book.name, book.cover);
    }

    public static String getCoverUrl(String identifier, String name, String cover) {
        // A null identifier or cover turns into the text "null" through string concatenation.
        return ShareLinkHelper.BASE_URL + "cover/" + identifier + "/" + cover;
    }
}
