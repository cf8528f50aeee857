/*
 * Holds the list of named fields under the JSON key champs and looks fields or their values up by
 * name, giving null when the list or the field is absent.
 */
package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbProperty;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FilterDto {

    @JsonbProperty(JSON_FIELDS) List<FieldDto> fields;

    /* Field */

    public List<FieldDto> fields() {
        // The list is created on first use so callers can add to it directly; getFields can still
        // return null.
        if(fields == null)
            fields = new ArrayList<>();
        return fields;
    }

    public FieldDto getFieldByName(String name) {
        // Returns the first field whose name matches, so later duplicates are ignored; name must
        // not be null because equals is called on it.
        return fields == null ? null : fields.stream().filter(field -> name.equals(field.getName())).findFirst().orElse(null);
    }

    public String getFieldValueAsStringByName(String name) {
        var field = getFieldByName(name);
        return field == null ? null : field.getValueAsString();
    }

    public LinkedHashSet<String> getFieldValueAsStringsSetByName(String name) {
        var field = getFieldByName(name);
        return field == null ? null : field.getValueAsStringsSet();
    }

    /* Fields */

    public static final String FIELD_FIELDS = "fields";

    /* JSON */

    public static final String JSON_FIELDS = "champs";

}
