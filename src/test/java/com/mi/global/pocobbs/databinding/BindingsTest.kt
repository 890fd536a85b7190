/*
 * Finds every generated binding class by listing the compiled databinding directory, then inflates
 * each into a fresh FrameLayout under a themed context. For each class that throws, or that leaves
 * a public view field null or outside its root, it collects one line. The test then fails with all
 * of those lines at once.
 */
package com.mi.global.pocobbs.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.mi.global.pocobbs.AppRunner
import com.mi.global.pocobbs.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import java.lang.reflect.Modifier

/** Every binding class inflates its layout under the app theme and holds each of its views. */
@RunWith(AppRunner::class)
class BindingsTest {
    /**
     * Inflating under AppTheme lets the theme attributes in layouts resolve as they do in the app.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    private fun bindingClasses(): List<Class<*>> {
        // This takes the test class's own folder and swaps test-classes for classes, so
        // .../test-classes/com/mi/global/pocobbs/databinding becomes
        // .../classes/com/mi/global/pocobbs/databinding. It depends on that output layout.
        val dir = File(javaClass.getResource("BindingsTest.class")!!.toURI()).parentFile.path
            .replace("test-classes", "classes")
        return File(dir).list()!!.filter { it.endsWith("Binding.class") }.sorted()
            .map { Class.forName("com.mi.global.pocobbs.databinding." + it.removeSuffix(".class")) }
    }

    /** The views a binding holds, its included bindings' views too; names the ones left null. */
    private fun unbound(binding: ViewBinding, root: View, prefix: String): List<String> =
        binding.javaClass.declaredFields.filter { Modifier.isPublic(it.modifiers) && !Modifier.isStatic(it.modifiers) }
            .flatMap { field ->
                when (val value = field.get(binding)) {
                    // Included bindings recurse with their field name as a prefix, so a null view
                    // inside one reads as include.field.
                    null -> listOf(prefix + field.name)
                    is ViewBinding -> unbound(value, root, prefix + field.name + ".")
                    is View -> if (generateSequence(value) { it.parent as? View }.any { it === root }) emptyList()
                        else listOf(prefix + field.name + " (outside the layout)")
                    else -> emptyList()
                }
            }

    @Test
    fun everyBindingInflatesUnderTheAppThemeAndBindsItsViews() {
        val inflater = LayoutInflater.from(context)
        val classes = bindingClasses()
        // Adding or removing a layout changes this count and fails the test until the count is
        // updated.
        assertEquals(142, classes.size)
        val failures = classes.mapNotNull { cls ->
            val parent = FrameLayout(context)
            runCatching {
                // Bindings of merge-root layouts have only the two-argument inflate, which
                // attaches to the parent; the others are inflated with attachToParent false.
                val binding = cls.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                    ?.invoke(null, inflater, parent, false)
                    ?: cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                binding as ViewBinding
                unbound(binding, binding.root, "").takeIf { it.isNotEmpty() }?.let { "${cls.simpleName}: unbound $it" }
            }.getOrElse { e -> "${cls.simpleName}: ${(e.cause ?: e)}" }
        }
        // Comparing with an empty string puts every failing class into the assertion message.
        assertEquals("", failures.joinToString("\n"))
    }
}
