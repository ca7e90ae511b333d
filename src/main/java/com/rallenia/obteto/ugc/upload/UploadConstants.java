/*
 * Empty public class that declares no constants or methods.
 */
package com.rallenia.obteto.ugc.upload;

public class UploadConstants {

}
