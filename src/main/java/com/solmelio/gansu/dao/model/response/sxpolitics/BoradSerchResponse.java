/*
 * Search results, with the same total-and-list shape as the board list.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

public class BoradSerchResponse extends BoradListResponse {
}
