/*
 * Empty abstract base shared by response objects, holding no state.
 */
package ci.gouv.dgbf.extension.server.service.api.response;

public abstract class AbstractResponseDto {}
