/*
 * Checks the generator on two data classes compiled with this test: their class files are copied
 * into the main classes folder, the task is run directly, and the lines after the four-line header
 * are compared.
 */
package com.evbezo.random.plugin

import org.gradle.testfixtures.ProjectBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

data class Address(val number: Int)
data class User(val name: String, val address: Address)

class RandomDataClassPluginTest {

    @Test
    fun writesFunctionsForDataClassesOnly() = with(ProjectBuilder().build()) {
        plugins.apply("java")
        plugins.apply(RandomDataClassPlugin::class.java)
        (property("randomData") as RandomDataExtension).packageName = "com.evbezo.random.plugin"
        // The test class is copied too, but it lacks copy, so it gets no function.
        java.io.File("build/classes/kotlin/test").copyRecursively(file("build/classes/kotlin/main"))
        (tasks.getByName("generateRandomDataClass") as GenerateRandomDataClassTaskForJava).generate()
        assertEquals(listOf("fun randomAddress() = Address(Random.nextInt())", "fun randomUser() = User(Random.nextInt().toString(), randomAddress())"), file("src/test/kotlin/com/evbezo/random/plugin/RandomData.kt").readLines().drop(4))
    }
}
