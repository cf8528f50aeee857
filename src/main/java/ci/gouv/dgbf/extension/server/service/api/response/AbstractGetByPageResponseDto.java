/*
 * Base response for one page of results. Subclasses supply the typed list behind getDatas and
 * setDatas, while this class adds the page size in count and the overall size in total. JSON-B
 * writes datas, count and total in that order, under the French names in the JSON_ constants.
 */
package ci.gouv.dgbf.extension.server.service.api.response;

import ci.gouv.dgbf.extension.core.Core;
import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableDto;

import jakarta.json.bind.annotation.JsonbProperty;
import jakarta.json.bind.annotation.JsonbPropertyOrder;

import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@JsonbPropertyOrder(value = {"datas","count","total"})
public abstract class AbstractGetByPageResponseDto<T extends AbstractIdentifiableDto> extends AbstractResponseDto {

	@JsonbProperty(JSON_COUNT) private Integer count;
	@JsonbProperty(JSON_TOTAL) private Long total;

	public abstract List<T> getDatas();
	// Whenever isDatasEmpty is true, an immutable empty list is returned in place of the real one,
	// so a null response gives an empty list instead of an exception.
	public static List<?> getDatas(AbstractGetByPageResponseDto<?> response) {
		return isDatasEmpty(response) ? Collections.emptyList() : response.getDatas();
	}

	public abstract void setDatas(List<T> datas);

	/* Count */

	public void setCountFromDatas() {
		// Count covers only the current page: for 20 datas out of a total of 135 it becomes 20,
		// and a null list gives 0. Total must be set separately.
		var datas = getDatas();
		count = datas == null ? 0 : datas.size();
	}

	/* Qualifiers */

	public static boolean isDatasEmpty(AbstractGetByPageResponseDto<?> response) {
		// The null check comes first, so getDatas() is never called on a null response.
		return response == null || Core.isCollectionEmpty(response.getDatas());
	}

	/* Fields */

	public static final String FIELD_DATAS = "datas";
	// FIELD_ constants match the property names listed in the JsonbPropertyOrder above.
	public static final String FIELD_COUNT = "count";
	public static final String FIELD_TOTAL = "total";

	/* JSON */

	public static final String JSON_DATAS = "donnees";
	public static final String JSON_COUNT = "compte";
	public static final String JSON_TOTAL = "total";

}
