/*
 * Empty package-private class with no fields or methods.
 */
package com.rallenia.obteto.ugc.upload;

class FileUtil {

}
