// Stand-in for WCDB 2 (com.tencent.wcdb, not served): sort direction.
package com.tencent.wcdb.winq;

public enum Order { Asc, Desc }
