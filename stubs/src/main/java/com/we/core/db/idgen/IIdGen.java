// Stand-in for the platform's id generator (com.we.core.db.idgen).
package com.we.core.db.idgen;

public interface IIdGen {

    long getId();
}
