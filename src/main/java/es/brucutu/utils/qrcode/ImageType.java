package es.brucutu.utils.qrcode;

/**
 * Formato da imagem gerada: o nome para o ImageIO e o tipo MIME.
 */
public enum ImageType {
	/**
	 * formato must name an ImageIO writer, and mime must match it for the data URI.
	 */
	PNG("png", "image/png");

	private final String formato;
	private final String mime;

	ImageType(String formato, String mime) {
		this.formato = formato;
		this.mime = mime;
	}

	public String getFormato() {
		return formato;
	}

	public String getMime() {
		return mime;
	}
}
