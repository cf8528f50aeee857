package ci.gouv.dgbf.extension.server.service.api.request;

import ci.gouv.dgbf.extension.core.Core;

import jakarta.json.bind.annotation.JsonbProperty;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ProjectionDto {

    /**
     * A LinkedHashSet keeps insertion order and drops repeated names. The set stays null until the
     * first name is added.
     */
    @JsonbProperty(JSON_NAMES) LinkedHashSet<String> names;

    /* Names */

    Set<String> names() {
        // Creates the set on first use, so a projection that is never given names keeps a null
        // set.
        if(names == null)
            names = new LinkedHashSet<>();
        return names;
    }

    @Override
    public String toString() {
        // A null set prints as "Projections : ".
        return String.format("Projections : %s", names == null ? "" : names.stream().collect(Collectors.joining(",")));
    }

    /**
     * A null set is ignored. The method returns this so calls can be chained.
     */
    public ProjectionDto addNames(Set<String> names) {
        if(names!=null)
            names().addAll(names);
        return this;
    }

    /**
     * Passing a null array adds nothing. The names go through the Set overload, so repeated names
     * are stored once.
     */
    public ProjectionDto addNames(String... names) {
        if(names!=null)
            addNames(new LinkedHashSet<>(Arrays.asList(names)));
        return this;
    }

    public ProjectionDto addNamesIfStringBlank(String string,Set<String> names) {
        Core.runIfStringBlank(string, () -> addNames(names));
        return this;
    }

    public ProjectionDto addNamesIfStringBlank(String string,String... names) {
        Core.runIfStringBlank(string, () -> addNames(names));
        return this;
    }

    public boolean hasName(String name) {
        if(names == null)
            return Boolean.FALSE;
        return names.contains(name);
    }

    public static boolean hasName(ProjectionDto projection, String name) {
        if(projection == null)
            return Boolean.FALSE;
        return projection.hasName(name);
    }

    /**
     * Returns true at the first stored name that the given collection contains. A null on either
     * side, or no match, gives false.
     */
    public boolean hasOneOfNames(Collection<String> names) {
        if(names == null || this.names == null)
            return Boolean.FALSE;
        for(var name : this.names)
            if(names.contains(name))
                return Boolean.TRUE;
        return Boolean.FALSE;
    }

    public boolean hasOneOfNames(String... names) {
        if(names == null || this.names == null)
            return Boolean.FALSE;
        return this.hasOneOfNames(Arrays.asList(names));
    }

    public static boolean hasOneOfNames(ProjectionDto projection, Collection<String> names) {
        if(projection == null)
            return Boolean.FALSE;
        return projection.hasOneOfNames(names);
    }

    public static boolean hasOneOfNames(ProjectionDto projection, String... names) {
        if(projection == null)
            return Boolean.FALSE;
        return projection.hasOneOfNames(names);
    }

    /**
     * A null projection, a null set and an empty set all count as empty.
     */
    public static boolean isEmpty(ProjectionDto projection) {
        return projection == null || projection.names == null || projection.names.isEmpty();
    }

    /* Constants */

    public static final String FIELD_NAMES = "names";
    public static final String JSON_NAMES = "noms";

}
