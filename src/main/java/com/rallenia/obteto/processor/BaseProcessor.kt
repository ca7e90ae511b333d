/*
 * Declares an empty abstract base for annotation processors built on javax AbstractProcessor.
 */
package com.rallenia.obteto.processor

import javax.annotation.processing.AbstractProcessor

abstract class BaseProcessor : AbstractProcessor()
