/*
 * Holds the single identifier, identifier set and search text criteria of a filter, and converts
 * them to and from a FilterDto under the French JSON names declared below. doInitialize reads each
 * criterion through the static getters, and toDto writes each one back through the matching static
 * setter. Because both directions use the same name constants, a round trip through toDto and
 * doInitialize keeps every criterion.
 */
package ci.gouv.dgbf.extension.server.service.api;

import ci.gouv.dgbf.extension.core.Core;
import ci.gouv.dgbf.extension.server.service.api.request.FieldDto;
import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;

import java.util.Set;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public abstract class AbstractIdentifiableFilter extends AbstractFilter {

	String identifier; // Identifiant de l'entité
	Set<String> identifiers; // Identifiants des entités
	String searchText; // Texte de recherche des entités

	protected AbstractIdentifiableFilter(FilterDto filter) {
		super(filter);
	}

	protected AbstractIdentifiableFilter() {}

    /* Initialization */

    @Override
    protected void doInitialize(FilterDto filter) {
    	identifier = getIdentifier(filter);
    	identifiers = getIdentifiers(filter);
    	searchText = getSearchText(filter);
    }

    /* FilterDto */

    @Override
    public FilterDto toDto() {
        FilterDto filter = new FilterDto();
        toDto(filter);
        return filter;
    }

    /**
     * Subclasses can override this to add their own criteria to the same FilterDto after calling
     * this version; toDto() only creates the empty dto and delegates here.
     */
    protected void toDto(FilterDto filter) {
        setIdentifier(filter, identifier);
        setIdentifiers(filter, identifiers);
        setSearchText(filter, searchText);
    }

    /* JSON */

    public static final String JSON_IDENTIFIER = "identifiant";
    /**
     * These are the field names inside the FilterDto, not Java property names, and each is shared
     * by one setter and one getter below.
     */
    public static final String JSON_IDENTIFIERS = "identifiants";
    public static final String JSON_SEARCH_TEXT = "texteRecherche";

    /* Identifier */

    public static void setIdentifier(FilterDto filter, String identifier) {
    	set(filter, JSON_IDENTIFIER, FieldDto::getValueAsString, f -> f.setValueAsString(identifier));
    }

    /**
     * Each getter reads back the field written by the matching setter through FilterDto's own
     * typed lookup by name.
     */
    public static String getIdentifier(FilterDto filter) {
        return get(filter, f -> f.getFieldValueAsStringByName(JSON_IDENTIFIER));
    }

    /* Identifiers */

    public static void setIdentifiers(FilterDto filter, Set<String> identifiers) {
    	set(filter, JSON_IDENTIFIERS, FieldDto::getValueAsStringsSet, f -> f.setValueAsStringsSet(Core.getLinkedHashSet(identifiers)));
    }

    public static Set<String> getIdentifiers(FilterDto filter) {
        return get(filter, f -> f.getFieldValueAsStringsSetByName(JSON_IDENTIFIERS));
    }

    /* Search */

    public static void setSearchText(FilterDto filter, String search) {
        set(filter, JSON_SEARCH_TEXT, FieldDto::getValueAsString, f -> f.setValueAsString(search));
    }

    public static String getSearchText(FilterDto filter) {
        return get(filter, f -> f.getFieldValueAsStringByName(JSON_SEARCH_TEXT));
    }

}
