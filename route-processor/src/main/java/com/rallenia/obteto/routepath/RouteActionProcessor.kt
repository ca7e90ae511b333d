/*
 * Annotation processor that turns every class marked with RouteAction into one generated Kotlin
 * class implementing IActionCollector. init keeps the Filer and element utilities. process, once
 * per round that has annotated elements, passes them to createFile. createFile uses KotlinPoet to
 * build a collectRouterHandler override that puts each action string and its class into the given
 * map, then writes the file. actionValue holds the strings already seen, so empty or repeated
 * actions are reported as compile errors.
 */
package com.rallenia.obteto.routepath

import com.squareup.kotlinpoet.ClassName
import com.squareup.kotlinpoet.FileSpec
import com.squareup.kotlinpoet.FunSpec
import com.squareup.kotlinpoet.KModifier
import com.squareup.kotlinpoet.TypeSpec
import com.squareup.kotlinpoet.WildcardTypeName
import com.squareup.kotlinpoet.asClassName
import com.squareup.kotlinpoet.ParameterizedTypeName.Companion.parameterizedBy

import javax.annotation.processing.AbstractProcessor
import javax.annotation.processing.Filer
import javax.annotation.processing.ProcessingEnvironment
import javax.annotation.processing.RoundEnvironment
import javax.annotation.processing.SupportedSourceVersion
import javax.lang.model.SourceVersion
import javax.lang.model.element.Element
import javax.lang.model.element.TypeElement
import javax.lang.model.util.Elements
import javax.tools.Diagnostic

@SupportedSourceVersion(SourceVersion.RELEASE_17)
class RouteActionProcessor : AbstractProcessor() {
    /**
     * Set in init. Until then, or if the environment has none, this is null and package names
     * resolve to the string "null".
     */
    private var elementUtils: Elements? = null
    /**
     * Null until init runs. While it is null, createFile builds the spec but writes nothing.
     */
    private var filer: Filer? = null
    /**
     * Cleared at the start of each createFile, so duplicate checks only cover the elements of that
     * one call.
     */
    private val actionValue: ArrayList<String> = arrayListOf()

    /**
     * Emits one file, Custom_Inner_ActionCollector in RouteCompilerConfig.PACKAGE_NAME, with one
     * statement per element in iteration order.
     */
    private fun createFile(elements: Set<Element>) {
        actionValue.clear()
        val fileBuilder =
            FileSpec.builder(RouteCompilerConfig.PACKAGE_NAME, RouteCompilerConfig.FILE_NAME)
        val action = IActionCollector::class.asClassName()
        val classBuilder = TypeSpec.classBuilder(RouteCompilerConfig.CLASSNAME)
            .addSuperinterface(action)
        val openPageBuilder =
            FunSpec.builder(RouteCompilerConfig.METHOD_COLLECT).apply {
                val openPageClass = IOpenPageHandler::class.asClassName()
                // Builds HashMap<String, Class<out IOpenPageHandler>>, which matches the
                // IActionCollector signature so the OVERRIDE modifier compiles.
                val type =
                    HashMap::class.asClassName().parameterizedBy(
                        String::class.asClassName(),
                        Class::class.asClassName()
                            .parameterizedBy(WildcardTypeName.producerOf(openPageClass))
                    )
                addModifiers(KModifier.OVERRIDE)
                addParameter("map", type)
                elements.forEach {
                    val packageElement = elementUtils?.getPackageOf(it)
                    val actionAnnotation = it.getAnnotation(RouteAction::class.java)
                    // Built from the element's package plus its simple name.
                    val className =
                        ClassName(
                            packageElement?.qualifiedName.toString(),
                            it.simpleName.toString()
                        )

                    // An ERROR diagnostic makes the build fail but does not throw, so the loop
                    // goes on and the statement is still emitted.
                    if (actionAnnotation.value.isEmpty())
                        onError("${it.simpleName} RouteAction is empty")

                    // For example, if two classes both use "home", the second one reports "has
                    // exist".
                    if (actionValue.contains(actionAnnotation.value))
                        onError("${it.simpleName} RouteAction ${actionAnnotation.value} has exist")

                    actionValue.add(actionAnnotation.value)
                    // %S writes a quoted string literal and %T writes an imported type, giving for
                    // example map.put("home",Foo::class.java).
                    addStatement(
                        "map.put(%S,%T::class.java)",
                        actionAnnotation.value,
                        className
                    )
                }
            }
        classBuilder.addFunction(openPageBuilder.build())
        // If the Filer is asked to create the same file twice in one compilation, it throws.
        // process catches that and logs it as a warning.
        filer?.let { fileBuilder.addType(classBuilder.build()).build().writeTo(it) }
    }

    private fun logI(msg: String) {
        processingEnv?.messager?.printMessage(Diagnostic.Kind.NOTE, msg)
    }

    private fun logW(msg: String) {
        processingEnv?.messager?.printMessage(Diagnostic.Kind.WARNING, msg)
    }

    /**
     * Reports through the Messager and does not stop processing by itself.
     */
    private fun onError(msg: String) {
        processingEnv?.messager?.printMessage(Diagnostic.Kind.ERROR, msg)
    }

    override fun getSupportedAnnotationTypes(): MutableSet<String> {
        // Only RouteAction is claimed, by its canonical name.
        return mutableSetOf(RouteAction::class.java.canonicalName)
    }

    override fun init(processingEnv: ProcessingEnvironment?) {
        super.init(processingEnv)
        filer = processingEnv?.filer
        elementUtils = processingEnv?.elementUtils
    }

    override fun process(
        annotations: MutableSet<out TypeElement>?,
        roundEnv: RoundEnvironment?
    ): Boolean {
        // Nothing is generated in the final round or without an environment, and false leaves the
        // annotations unclaimed.
        if (roundEnv == null || roundEnv.processingOver()) return false
        if (annotations.isNullOrEmpty()) return false
        try {
            val elements =
                roundEnv.getElementsAnnotatedWith(RouteAction::class.java)
            if (elements.isEmpty()) return false
            createFile(elements)
        } catch (e: Exception) {
            // Failures become warnings, so they alone do not fail the build.
            logW(e.message ?: " createFile error")
        }
        // Returning true claims RouteAction for this round.
        return true
    }
}
