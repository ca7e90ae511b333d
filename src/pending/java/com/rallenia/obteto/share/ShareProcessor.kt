/*
 * Annotation processor that, in each round, gathers the elements marked with SharePlatform,
 * ShareRegion and ShareItem. It passes all three sets through one ShareActionProcessor chain that
 * ends in build. init stores the Filer and Elements utilities, and process later hands them to
 * that chain along with the messager. The three handle calls run in platform, region, item order
 * on a single instance before build.
 */
package com.rallenia.obteto.share

import com.rallenia.obteto.share.annotation.ShareItem
import com.rallenia.obteto.share.annotation.SharePlatform
import com.rallenia.obteto.share.annotation.ShareRegion
import javax.annotation.processing.AbstractProcessor
import javax.annotation.processing.Filer
import javax.annotation.processing.ProcessingEnvironment
import javax.annotation.processing.RoundEnvironment
import javax.annotation.processing.SupportedSourceVersion
import javax.lang.model.SourceVersion
import javax.lang.model.element.TypeElement
import javax.lang.model.util.Elements
import javax.tools.Diagnostic

@SupportedSourceVersion(SourceVersion.RELEASE_17)
class ShareProcessor:AbstractProcessor() {
    /**
     * Stays null until init copies it from the processing environment.
     */
    private var filer: Filer? = null
    private var elementUtils: Elements? = null

    override fun getSupportedAnnotationTypes(): MutableSet<String> {
        return mutableSetOf(SharePlatform::class.java.canonicalName, ShareRegion::class.java.canonicalName, ShareItem::class.java.canonicalName)
    }

    override fun init(processingEnv: ProcessingEnvironment?) {
        super.init(processingEnv)
        filer = processingEnv?.filer
        elementUtils = processingEnv?.elementUtils
    }

    override fun process(sets: MutableSet<out TypeElement>?, roundEnvironment: RoundEnvironment?): Boolean {
        // Skips a null environment, the final round and rounds where none of the supported
        // annotations appear; returning false leaves the annotations unclaimed.
        if (roundEnvironment == null || roundEnvironment.processingOver() || sets.isNullOrEmpty()) {
            return false
        }
        val sharePlatform = roundEnvironment.getElementsAnnotatedWith(SharePlatform::class.java) ?: return false
        val shareRegion = roundEnvironment.getElementsAnnotatedWith(ShareRegion::class.java) ?: return false
        val shareItem = roundEnvironment.getElementsAnnotatedWith(ShareItem::class.java) ?: return false

        processingEnv?.messager?.printMessage(Diagnostic.Kind.NOTE, "ShareProcessor run. SharePlatform:" + sharePlatform.size)
        ShareActionProcessor(filer, processingEnv?.messager, elementUtils)
            .handleShareAction(sharePlatform, SharePlatform::class.java)
            .handleShareRegionAction(shareRegion, ShareRegion::class.java)
            .handleShareItemAction(shareItem, ShareItem::class.java)
            .build()
        // Returning true claims these annotations, so other processors are not asked to handle
        // them.
        return true
    }
}
