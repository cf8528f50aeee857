// Stand-in for the ci.gouv.dgbf.extension.core library, which can't be had here.
package ci.gouv.dgbf.extension.core.segregation;

public interface IdentifiableByString extends Identifiable<String> {}
