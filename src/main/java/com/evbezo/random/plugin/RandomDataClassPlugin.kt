package com.evbezo.random.plugin

import com.android.build.gradle.AppPlugin
import com.android.build.gradle.LibraryPlugin
import org.gradle.api.Plugin
import org.gradle.api.Project
import org.gradle.api.plugins.JavaLibraryPlugin
import org.gradle.api.plugins.JavaPlugin

class RandomDataClassPlugin : Plugin<Project> {

    override fun apply(project: Project?) {
        if (project == null) {
            return
        }

        // Build scripts configure this extension through the "randomData" block.
        project.extensions.create(
            "randomData",
            RandomDataExtension::class.java
        )

        val target = "compile"
        // Tasks are matched when the task graph is built, and both substrings are
        // case-sensitive, so "compileDebugKotlin" qualifies. If nothing matches, the dependency
        // list is empty.
        val dependTaskName = java.util.concurrent.Callable {
            val compileTaskNames = project.tasks.names.filter {
                it.contains(target) && it.contains("Kotlin")
            }
            // Use first matching compile task as the dependency
            compileTaskNames.take(1)
        }


        // The Android variant is registered only if an Android plugin was applied earlier.
        if (project.plugins.hasPlugin(AppPlugin::class.java) || project.plugins.hasPlugin(LibraryPlugin::class.java)) {
            project.tasks.create(
                "generateRandomDataClass",
                GenerateRandomDataClassTaskForAndroid::class.java
            ).dependsOn(dependTaskName)

        }

        if (project.plugins.hasPlugin(JavaPlugin::class.java) || project.plugins.hasPlugin(JavaLibraryPlugin::class.java)) {
            project.tasks.create(
                "generateRandomDataClass",
                GenerateRandomDataClassTaskForJava::class.java
            ).dependsOn(dependTaskName)
        }
    }

}
