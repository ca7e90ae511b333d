/*
 * Single-field row type whose id is managed by DBTest, where 0 marks an unsaved row.
 */
package com.md.im.wrapper;

public class Test {
    public long id;
}
