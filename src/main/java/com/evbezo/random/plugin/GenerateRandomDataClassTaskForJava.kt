/*
 * Writes a Kotlin test source of factory functions that build random instances of every data class
 * compiled into the configured package. Each class file in the classes folder is loaded, and its
 * copy method supplies the constructor parameter types in order. Other types map to a call of
 * their own generated random function. The Android subclass only changes the folder read.
 */
package com.evbezo.random.plugin

import org.gradle.api.DefaultTask
import org.gradle.api.tasks.TaskAction
import java.io.File

open class GenerateRandomDataClassTaskForJava : DefaultTask() {

    open val classesFolder = "build/classes/kotlin/main"

    @TaskAction
    fun generate() {
        val packageName = (project.property("randomData") as RandomDataExtension).packageName
        val packagePath = packageName.replace('.', '/')
        val classLoader = java.net.URLClassLoader(arrayOf(project.uri(classesFolder).toURL()), javaClass.classLoader)
        val file = File(project.mkdir("src/test/kotlin/$packagePath"), "RandomData.kt")
        // Overwrites any earlier output; later lines are appended.
        file.writeText("package $packageName\n\nimport kotlin.random.Random\n\n")
        for (classFile in project.file("$classesFolder/$packagePath").listFiles(File::isFile).sorted()) {
            val dataClass = classLoader.loadClass("$packageName.${classFile.nameWithoutExtension}")
            val copy = dataClass.declaredMethods.find { it.name == "copy" } ?: continue
            file.appendText("fun random${dataClass.simpleName}() = ${dataClass.simpleName}(" + copy.parameterTypes.joinToString {
                when {
                    it == String::class.java -> "Random.nextInt().toString()"
                    // For example, an int parameter yields Random.nextInt().
                    it.isPrimitive -> "Random.next${it.name.capitalize()}()"
                    else -> "random${it.simpleName}()"
                }
            } + ")\n")
        }
    }
}

open class GenerateRandomDataClassTaskForAndroid : GenerateRandomDataClassTaskForJava() {
    override val classesFolder = "build/tmp/kotlin-classes/debug"
}
