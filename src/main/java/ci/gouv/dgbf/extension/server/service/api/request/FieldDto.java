/*
 * One named filter field as carried in JSON, holding a single string value or an ordered set of
 * strings, with Java property names and JSON keys kept as constants.
 */
package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbProperty;

import java.util.LinkedHashSet;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FieldDto {

    @JsonbProperty(JSON_NAME) String name;
    @JsonbProperty(JSON_VALUE_AS_STRING) String valueAsString;
    /**
     * LinkedHashSet keeps insertion order, so identifiers sent as 2 then 1 read back as 2 then 1.
     */
    @JsonbProperty(JSON_VALUE_AS_STRINGS_SET) LinkedHashSet<String> valueAsStringsSet;

    /* Fields */

    public static final String FIELD_NAME = "name";
    public static final String FIELD_VALUE_AS_STRING = "valueAsString";
    public static final String FIELD_VALUE_AS_STRINGS_SET = "valueAsStringsSet";

    /* JSON */

    public static final String JSON_NAME = "nom";
    public static final String JSON_VALUE_AS_STRING = "valeur";
    public static final String JSON_VALUE_AS_STRINGS_SET = "valeurs";

}
