/*
 * Base for typed filters that are read from and written back to a FilterDto: a subclass fills its
 * values in doInitialize and rebuilds a dto in toDto. The static get and set helpers reach named
 * fields and do nothing when the dto is null.
 */
package ci.gouv.dgbf.extension.server.service.api;

import ci.gouv.dgbf.extension.server.service.api.request.FieldDto;
import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;

import java.util.function.Consumer;
import java.util.function.Function;

public abstract class AbstractFilter {

    /**
     * doInitialize runs inside the superclass constructor, so a subclass's own field initializers
     * have not yet run when it is called.
     */
    protected AbstractFilter(FilterDto filter) {
        doInitialize(filter);
    }

    protected AbstractFilter() {}

    /* Initialization */

    protected abstract void doInitialize(FilterDto filter);

    /* FilterDto */

    public abstract FilterDto toDto();

    protected static <T> T get(FilterDto filter, Function<FilterDto, T> function) {
        return filter == null ? null : function.apply(filter);
    }

    /**
     * Finds the field by name or appends a new one, lets setter fill it, then removes it if getter
     * reads null, so the dto keeps only fields with a value.
     */
    protected static void set(FilterDto filter, String name, Function<FieldDto, ?> getter, Consumer<FieldDto> setter) {
        if(filter == null)
            return;
        var field = filter.getFieldByName(name);
        if(field == null) {
            field = new FieldDto();
            field.setName(name);
            filter.fields().add(field);
        }
        setter.accept(field);
        if(getter.apply(field) == null)
            filter.fields().remove(field);
    }

}
