/*
 * Board departments, with the same id-name list shape as domains.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

public class BoradDeptResponse extends BoardDomainResponse {
}
