// Stand-in for the platform's id generator service: ids from the clock, unique and rising in this process.
package com.we.core.db.idgen;

import org.springframework.stereotype.Component;

@Component
public class TimeIdGen implements IIdGen {

    private long last;

    @Override
    public synchronized long getId() {
        last = Math.max(last + 1, System.currentTimeMillis() << 10);
        return last;
    }
}
