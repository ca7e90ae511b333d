/*
 * Declares an empty class with no properties or methods of its own.
 */
package com.elvaren.momarsd.clientlike.model.message

class EmptyMessageContentData
