/*
 * Finds every tagged element class with a ClassGraph scan, constructs each with this registry,
 * sorts them by sortid and calls initElements on each in that order.
 */
package forge.rulecontrol;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Creates every class of the mod tagged with {@link ModElement.Tag}, then lets each one initialise
 * itself in sort-id order.
 */
public class RuleControlModElements {
	public final List<ModElement> elements = new ArrayList<>();

	public RuleControlModElements() {
		try (ScanResult scan = new ClassGraph().enableAnnotationInfo().acceptPackages("forge.rulecontrol").scan()) {
			// Each tagged class must extend ModElement and have a public constructor taking
			// RuleControlModElements. Constructors run here in scan order, before sorting, while
			// this list is still filling.
			for (ClassInfo element : scan.getClassesWithAnnotation(ModElement.Tag.class.getName()))
				elements.add((ModElement) element.loadClass().getConstructor(RuleControlModElements.class).newInstance(this));
		} catch (ReflectiveOperationException e) {
			// Any reflection failure, including an exception thrown inside a constructor, aborts
			// the construction of the whole mod.
			throw new IllegalStateException("Failed to create the mod's elements", e);
		}
		// List.sort is stable, so equal ids keep scan order; with ids 1 and 313,
		// ShowWorldTimeGameRule initialises before GRWorldTickIntegerRulesProcedure.
		elements.sort(Comparator.comparingInt(element -> element.sortid));
		for (ModElement element : elements)
			element.initElements();
	}

	public abstract static class ModElement {
		protected final RuleControlModElements elements;
		protected final int sortid;

		public ModElement(RuleControlModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		@Retention(RetentionPolicy.RUNTIME)
		@Target(ElementType.TYPE)
		public @interface Tag {
		}
	}
}
