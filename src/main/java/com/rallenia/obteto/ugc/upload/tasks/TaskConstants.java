/*
 * Numbered error codes for task and HTTP handling, with a SparseArray that maps codes to English
 * messages. Codes 0 to 2 are the success, cancel and failure codes BaseTask records; the named
 * codes run from 10 to 28, each derived from NO_RUNNING_THREADS (11).
 */
package com.rallenia.obteto.ugc.upload.tasks;

import android.util.SparseArray;

public class TaskConstants {
    //错误码
    public static final int THREAD_POOL_FULL = 10;
    public static final int NO_RUNNING_THREADS = THREAD_POOL_FULL+1;
    public static final int EXECUTION_REJECTED = NO_RUNNING_THREADS+1;
    /**
     * Offsets count from NO_RUNNING_THREADS, so this is 13 and the list ends with
     * RESPONSE_JSON_ERROR at 28; changing that base shifts them all.
     */
    public static final int QUEUE_DELETE_FAILED = NO_RUNNING_THREADS+2;
    public static final int CHILD_NOT_FINISHED = NO_RUNNING_THREADS+3;
    public static final int SUBLIST_MISSING = NO_RUNNING_THREADS+4;
    public static final int CHILD_NOT_IN_LIST = NO_RUNNING_THREADS+5;
    public static final int CHILD_LIST_REMOVE_FAILED = NO_RUNNING_THREADS+6;
    public static final int CHILD_ERROR = NO_RUNNING_THREADS+7;
    public static final int WORKFLOW_ERROR = NO_RUNNING_THREADS+8;
    public static final int CREATE_CHILD_FAILED = NO_RUNNING_THREADS+9;
    public static final int MISC_ERROR = NO_RUNNING_THREADS+10;
    public static final int WRITE_NOT_IMPLEMENTED = NO_RUNNING_THREADS+11;
    public static final int RESPONSE_READ_ERROR = NO_RUNNING_THREADS+12;
    public static final int JSON_PARSE_ERROR = NO_RUNNING_THREADS+13;
    public static final int URL_FORMAT_ERROR = NO_RUNNING_THREADS+14;
    public static final int JSON_ERROR = NO_RUNNING_THREADS+15;
    public static final int CONTENT_LENGTH_MISSING = NO_RUNNING_THREADS+16;
    public static final int RESPONSE_JSON_ERROR = NO_RUNNING_THREADS+17;
    /**
     * Not final, and starts at 29, one past the last fixed code; as a static field, a value set at
     * run time is seen by every reader.
     */
    public static int customErrorCode = NO_RUNNING_THREADS+18;

    public final static SparseArray<String> messages;

    static {
        // Codes with no entry, such as 5, MISC_ERROR (21) and the starting customErrorCode (29),
        // have no message here, so SparseArray.get returns null for them.
        messages = new SparseArray<>();

        messages.put(0, "task executed successfully");
        messages.put(1, "task cancelled");
        messages.put(2, "task failed");
        messages.put(3, "network unavailable");
        messages.put(4, "network read write error");
        messages.put(7, "network connection timeout");
        messages.put(6, "the result returned by the server is null");
        messages.put(8, "operation failed please try again later");
        messages.put(9, "Operation failed, please try again later");
        messages.put(10, "Operation failed, please try again later");
        messages.put(11, "Operation failed, please try again later");
        // THREAD_POOL_FULL and NO_RUNNING_THREADS reuse keys 10 and 11, and SparseArray.put keeps
        // the last value, so these messages replace the two generic ones above.
        messages.put(THREAD_POOL_FULL, "Asynchronous task is larger than the number of threads in the thread pool");
        messages.put(NO_RUNNING_THREADS, "The number of running threads is 0");
        messages.put(EXECUTION_REJECTED, "Reject execution exception");
        messages.put(QUEUE_DELETE_FAILED, "Error deleting from queue");
        messages.put(CHILD_NOT_FINISHED, "child should be finished");
        messages.put(SUBLIST_MISSING, "Sublist does not exist");
        messages.put(CHILD_NOT_IN_LIST, "child should be in the child list");
        messages.put(CHILD_LIST_REMOVE_FAILED, "remove the child list error");
        messages.put(CHILD_ERROR, "child error");
        messages.put(WORKFLOW_ERROR, "Workflow error");
        messages.put(CREATE_CHILD_FAILED, "create a new child error");

        //http 错误提示
        messages.put(WRITE_NOT_IMPLEMENTED, "API does not implement write post content method");

        messages.put(RESPONSE_READ_ERROR, "Error reading response data");

        messages.put(JSON_PARSE_ERROR, "JSON parsing error");

        messages.put(URL_FORMAT_ERROR, "URL format error");

        messages.put(JSON_ERROR, "JSON error");

        messages.put(CONTENT_LENGTH_MISSING, "Post content length is not set in the header");

        messages.put(RESPONSE_JSON_ERROR, "Response data JSON format data parsing error");
    }
}
