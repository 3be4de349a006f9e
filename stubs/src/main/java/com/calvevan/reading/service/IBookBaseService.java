// Stand-in for the reading service's IBookBaseService (com.calvevan.reading.service).
package com.calvevan.reading.service;

import com.calvevan.reading.dto.BookDto;

public interface IBookBaseService {

    /** Null when there is no such book. */
    BookDto get(long bookId);
}
