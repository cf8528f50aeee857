/*
 * Runs a FilterDto from standard input through a typed filter and back. The filter's values are
 * printed, then re-serialized with toDto. Each identifier becomes an entity in a paged response
 * whose count comes from its datas. The search text decides which projection names are printed.
 */
package ci.gouv.dgbf.extension.server.service.api.example;

import ci.gouv.dgbf.extension.server.service.api.AbstractIdentifiableFilter;
import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableDto;
import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;
import ci.gouv.dgbf.extension.server.service.api.request.ProjectionDto;
import ci.gouv.dgbf.extension.server.service.api.response.AbstractGetByPageResponseDto;

import jakarta.json.bind.JsonbBuilder;
import jakarta.json.bind.annotation.JsonbProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** What a calling service does: reads a FilterDto as JSON on standard input, then prints its filter, a page of entities and a projection. */
public class Example {

    public static class EntityDto extends AbstractIdentifiableDto {}

    @Getter
    @Setter
    public static class GetEntitiesByPageResponseDto extends AbstractGetByPageResponseDto<EntityDto> {
        @JsonbProperty(JSON_DATAS) List<EntityDto> datas;
    }

    public static class EntityFilter extends AbstractIdentifiableFilter {
        public EntityFilter(FilterDto filter) { super(filter); }
    }

    public static void main(String[] args) throws Exception {
        // Jsonb is AutoCloseable, so try-with-resources closes it once everything is printed.
        try(var jsonb = JsonbBuilder.create()) {
            var filter = new EntityFilter(jsonb.fromJson(System.in, FilterDto.class));
            System.out.printf("Identifiant : %s%nIdentifiants : %s%nTexte de recherche : %s%n", filter.getIdentifier(), filter.getIdentifiers(), filter.getSearchText());
            System.out.println(jsonb.toJson(filter.toDto()));
            var response = new GetEntitiesByPageResponseDto();
            // A missing identifiers set gives an empty list, so stream is never called on null and
            // the count set next is 0.
            response.setDatas(filter.getIdentifiers() == null ? List.of() : filter.getIdentifiers().stream().map(identifier -> {
                var entity = new EntityDto();
                entity.setIdentifier(identifier);
                entity.setAsString("Entité " + identifier);
                return entity;
            }).toList());
            response.setCountFromDatas();
            System.out.println(jsonb.toJson(response));
            // The identifier and asString names are added only when the search text is null or
            // blank; otherwise the projection holds no names.
            System.out.println(new ProjectionDto().addNamesIfStringBlank(filter.getSearchText(), AbstractIdentifiableDto.FIELD_IDENTIFIER, AbstractIdentifiableDto.FIELD_AS_STRING));
        }
    }

}
