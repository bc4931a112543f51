/*
 * Stand-in for org.displaytag.util.DisplayTagPagination, the paging and sorting state of a displaytag table on the
 * web front end. It is in no published displaytag jar, so it gets this small replacement with the members that
 * the project calls: the 1-based page, its size, the column to sort by, the sort flag and the export flag.
 */
package org.displaytag.util;

public class DisplayTagPagination {

	private Integer pageNumber = 1;
	private Integer pageSize = 10;
	private String nmColumnOrder;
	private boolean descending;
	private boolean exporting;

	public Integer getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(Integer pageNumber) {
		this.pageNumber = pageNumber;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public String getNmColumnOrder() {
		return nmColumnOrder;
	}

	public void setNmColumnOrder(String nmColumnOrder) {
		this.nmColumnOrder = nmColumnOrder;
	}

	public boolean isDescending() {
		return descending;
	}

	public void setDescending(boolean descending) {
		this.descending = descending;
	}

	public boolean isExporting() {
		return exporting;
	}

	public void setExporting(boolean exporting) {
		this.exporting = exporting;
	}
}
