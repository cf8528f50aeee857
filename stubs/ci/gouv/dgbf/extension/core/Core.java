// Stand-in for Core of the ci.gouv.dgbf.extension.core library, which can't be had here: only the helpers this library calls.
package ci.gouv.dgbf.extension.core;

import java.util.Collection;
import java.util.LinkedHashSet;

public interface Core {

	static void runIfStringBlank(String string, Runnable runnable) {
		if(string == null || string.isBlank())
			runnable.run();
	}

	static boolean isCollectionEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}

	static <T> LinkedHashSet<T> getLinkedHashSet(Collection<T> collection) {
		return collection == null ? null : new LinkedHashSet<>(collection);
	}

}
