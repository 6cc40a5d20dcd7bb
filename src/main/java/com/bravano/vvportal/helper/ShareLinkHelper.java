/*
 * Builds share links by appending a type path and the numeric id to BASE_URL; e.g. book id 3 gives
 * BASE_URL followed by "book/3".
 */
package com.bravano.vvportal.helper;

import com.bravano.vvportal.entity.Book;
import com.bravano.vvportal.entity.Series;

public class ShareLinkHelper {

    // Stand-in: the portal's real address is unknown.
    public static final String BASE_URL = "https://portal.example.com/";

    public static String getBookShareUrl(Book book) {
        return BASE_URL + "book/" + book.id;
    }

    public static String getSeriesShareUrl(Series series) {
        return BASE_URL + "series/" + series.id;
    }
}
