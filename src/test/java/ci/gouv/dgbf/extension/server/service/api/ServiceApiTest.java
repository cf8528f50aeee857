/*
 * Tests the JSON mapping and helpers of projections, identifiable dtos, paged responses and
 * identifiable filters. Each test builds objects directly, serializes them with one shared Jsonb
 * instance, compares with the expected JSON using French keys, then reads it back. Small nested
 * subclasses give the abstract bases concrete types to work with.
 */
package ci.gouv.dgbf.extension.server.service.api;

import static org.junit.jupiter.api.Assertions.*;

import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableDto;
import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;
import ci.gouv.dgbf.extension.server.service.api.request.ProjectionDto;
import ci.gouv.dgbf.extension.server.service.api.response.AbstractGetByPageResponseDto;

import jakarta.json.bind.Jsonb;
import jakarta.json.bind.JsonbBuilder;
import jakarta.json.bind.annotation.JsonbProperty;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.junit.jupiter.api.Test;

class ServiceApiTest {

    static final Jsonb JSONB = JsonbBuilder.create();

    public static class Dto extends AbstractIdentifiableDto {}

    @Getter
    @Setter
    public static class Page extends AbstractGetByPageResponseDto<Dto> {
        /**
         * Declares the data list with the concrete element type Dto, bound to the JSON_DATAS key.
         */
        @JsonbProperty(JSON_DATAS) List<Dto> datas;
    }

    /**
     * Two constructors let a test build a filter empty and fill it with setters, or build it from
     * a FilterDto.
     */
    static class Filter extends AbstractIdentifiableFilter {
        Filter() {}
        Filter(FilterDto filter) { super(filter); }
    }

    static Dto dto(String identifier, String asString) {
        var dto = new Dto();
        dto.setIdentifier(identifier);
        dto.setAsString(asString);
        return dto;
    }

    @Test
    void projection() {
        // A single space counts as blank, so c is added; texte is not blank, so d is left out, as
        // the next two checks confirm.
        var projection = new ProjectionDto().addNames("a", "b").addNamesIfStringBlank(" ", "c").addNamesIfStringBlank("texte", "d");
        assertTrue(projection.hasName("c"));
        assertFalse(projection.hasName("d"));
        assertTrue(ProjectionDto.hasOneOfNames(projection, "x", "b"));
        assertFalse(projection.hasOneOfNames("x", "d"));
        assertTrue(ProjectionDto.isEmpty(new ProjectionDto()));
        // toString and JSON both list the names in the order added: a, b, c.
        assertEquals("Projections : a,b,c", projection.toString());
        var json = JSONB.toJson(projection);
        assertEquals("{\"noms\":[\"a\",\"b\",\"c\"]}", json);
        assertEquals(projection.getNames(), JSONB.fromJson(json, ProjectionDto.class).getNames());
    }

    @Test
    void identifiableDto() {
        var dto = dto("1", "A");
        // Equality follows the identifier only: the same identifier with a different text is
        // equal, a different identifier is not.
        assertEquals(dto, dto("1", "B"));
        assertNotEquals(dto, dto("2", "A"));
        // Null and blank identifiers are expected to be skipped, leaving 1 and 2 in order.
        assertEquals(List.of("1", "2"), AbstractIdentifiableDto.getIdentifiers(Arrays.asList(dto, dto(null, "N"), dto(" ", "B"), dto("2", null))));
        var json = JSONB.toJson(dto);
        // The expected JSON puts chaine before identifiant, matching Jsonb's default lexicographic
        // property order.
        assertEquals("{\"chaine\":\"A\",\"identifiant\":\"1\"}", json);
        assertEquals("A", JSONB.fromJson(json, Dto.class).getAsString());
    }

    @Test
    void pageResponse() {
        var page = new Page();
        // A fresh page counts as empty, and getDatas(null) gives an empty list rather than null.
        assertTrue(AbstractGetByPageResponseDto.isDatasEmpty(page));
        assertEquals(List.of(), AbstractGetByPageResponseDto.getDatas(null));
        // With no datas the count is 0; after two datas it becomes 2, while total keeps the
        // separately set 10.
        page.setCountFromDatas();
        assertEquals(0, page.getCount());
        page.setDatas(List.of(dto("1", "A"), dto("2", "B")));
        page.setCountFromDatas();
        page.setTotal(10L);
        assertEquals(2, page.getCount());
        var json = JSONB.toJson(page);
        // Each part is checked with contains, so this test does not fix where compte and total
        // fall among the keys.
        for(var part : List.of("\"donnees\":[{\"chaine\":\"A\",\"identifiant\":\"1\"},{\"chaine\":\"B\",\"identifiant\":\"2\"}]", "\"compte\":2", "\"total\":10"))
            assertTrue(json.contains(part), json);
        var read = JSONB.fromJson(json, Page.class);
        assertEquals(List.of("A", "B"), read.getDatas().stream().map(Dto::getAsString).toList());
        assertEquals(2, read.getCount());
        assertEquals(10L, read.getTotal());
    }

    @Test
    void identifiableFilter() {
        var filter = new Filter();
        filter.setIdentifier("1");
        // Identifiers are given as 2 then 1 to check that insertion order, not sorted order,
        // survives the round trip.
        filter.setIdentifiers(new LinkedHashSet<>(List.of("2", "1")));
        filter.setSearchText("abc");
        var json = JSONB.toJson(filter.toDto());
        // Fields appear in the order toDto adds them, using valeur for a single value and valeurs
        // for a set.
        assertEquals("{\"champs\":[{\"nom\":\"identifiant\",\"valeur\":\"1\"},{\"nom\":\"identifiants\",\"valeurs\":[\"2\",\"1\"]},{\"nom\":\"texteRecherche\",\"valeur\":\"abc\"}]}", json);
        var read = new Filter(JSONB.fromJson(json, FilterDto.class));
        assertEquals("1", read.getIdentifier());
        assertEquals(List.of("2", "1"), List.copyOf(read.getIdentifiers()));
        assertEquals("abc", read.getSearchText());
        filter.setSearchText(null);
        // A null search text removes its field from the dto instead of leaving an empty one.
        assertNull(filter.toDto().getFieldByName(AbstractIdentifiableFilter.JSON_SEARCH_TEXT));
    }

    @Test
    void filterDtoHoldsOnlyFieldsWithAValue() {
        var dto = new FilterDto();
        AbstractIdentifiableFilter.setIdentifier(dto, "1");
        // Setting the same name twice replaces the value: one field remains, holding 2.
        AbstractIdentifiableFilter.setIdentifier(dto, "2");
        assertEquals(1, dto.getFields().size());
        assertEquals("2", new Filter(dto).getIdentifier());
        // A null value removes the field, leaving the list empty; a null dto is ignored, and a
        // filter built from null has no identifier.
        AbstractIdentifiableFilter.setIdentifier(dto, null);
        assertTrue(dto.getFields().isEmpty());
        AbstractIdentifiableFilter.setIdentifier(null, "1");
        assertNull(new Filter(null).getIdentifier());
    }

}
