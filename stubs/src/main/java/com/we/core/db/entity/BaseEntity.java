// Stand-in for the platform's BaseEntity (com.we.core.db.entity): the id and creator that project classes inherit.
package com.we.core.db.entity;

import lombok.Data;

import java.io.Serializable;

@Data
public class BaseEntity implements Serializable {
    private long id;
    private long createrId;
}
