package es.brisarex.business.report;

/**
 * Base dos modelos de relatorio: o titulo, o nome do modelo Jasper e um subtitulo.
 */
public class ReportModel {

	/**
	 * All three start null; initializeReportModel in ReportBO fills them on every model it
	 * creates.
	 */
	private String titulo;
	private String nmTemplate;
	private String subtitulo;

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public String getNmTemplate() {
		return nmTemplate;
	}

	public void setNmTemplate(String nmTemplate) {
		this.nmTemplate = nmTemplate;
	}

	public String getSubtitulo() {
		return subtitulo;
	}

	public void setSubtitulo(String subtitulo) {
		this.subtitulo = subtitulo;
	}
}
