/*
 * Holds the package whose compiled classes are scanned; it must be set before generation.
 */
package com.evbezo.random.plugin

open class RandomDataExtension {
    lateinit var packageName: String
}
