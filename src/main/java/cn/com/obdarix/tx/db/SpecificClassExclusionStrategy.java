/*
 * Gson exclusion rule that skips every class that is, or extends, one given class, and every field
 * declared directly in a second given class.
 */
package cn.com.obdarix.tx.db;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class SpecificClassExclusionStrategy  implements ExclusionStrategy {
    private final Class<?> excludedThisClass;
	private final Class<?> excludedThisClassFields;

    public SpecificClassExclusionStrategy(Class<?> excludedThisClass,Class<?> excludedThisClassFields) {
      this.excludedThisClass = excludedThisClass;
      this.excludedThisClassFields = excludedThisClassFields;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
    	// Walks up the superclass chain, so with excluded class A and B extends A, B is skipped;
    	// the chain ends at null above Object, which means keep.
    	if (clazz == null) {
    		return false;
    	} else if (clazz.equals(excludedThisClass)) {
    		return true;
    	}
    	return shouldSkipClass(clazz.getSuperclass());
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
       // Compares only the declaring class, so fields a subclass inherits from that class are
       // skipped too.
       return f.getDeclaringClass().equals(excludedThisClassFields);
    }

}
