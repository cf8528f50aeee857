/*
 * Base DTO for entities that carry a string identifier and a display string, serialized by JSON-B
 * under the French names held in JSON_IDENTIFIER and JSON_AS_STRING. Equality and hash code depend
 * only on the identifier, so two DTOs with the same identifier are equal even if their display
 * strings differ.
 */
package ci.gouv.dgbf.extension.server.service.api.entity;

import ci.gouv.dgbf.extension.core.segregation.AsStringifyable;
import ci.gouv.dgbf.extension.core.segregation.Identifiable;
import ci.gouv.dgbf.extension.core.segregation.IdentifiableByString;

import jakarta.json.bind.annotation.JsonbProperty;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(of = "identifier")
public abstract class AbstractIdentifiableDto implements IdentifiableByString,AsStringifyable {

	@JsonbProperty(JSON_IDENTIFIER) private String identifier;
	@JsonbProperty(JSON_AS_STRING)  private String asString;

	/**
	 * Returns an empty string rather than null for a null DTO, but a DTO whose identifier is unset
	 * still yields null.
	 */
	public static String getIdentifier(AbstractIdentifiableDto identifiable) {
		return identifiable == null ? "" : identifiable.getIdentifier();
	}

	/**
	 * Null and blank identifiers are dropped, so DTOs with identifiers "a", null and " " give
	 * ["a"]; both the empty list and the toList() result are unmodifiable.
	 */
	public static List<String> getIdentifiers(List<? extends AbstractIdentifiableDto> identifiables) {
		return identifiables == null ? Collections.emptyList() : identifiables.stream()
				.map(Identifiable::getIdentifier)
				.filter(Objects::nonNull).filter(identifier -> !identifier.isBlank()).toList();
	}

	/* Fields */

	public static final String FIELD_IDENTIFIER = "identifier";
	/**
	 * FIELD_ constants are the Java property names, while JSON_ constants are the serialized
	 * names.
	 */
	public static final String FIELD_AS_STRING = "asString";

	/* JSON */

	public static final String JSON_IDENTIFIER = "identifiant";
	public static final String JSON_AS_STRING = "chaine";

}
