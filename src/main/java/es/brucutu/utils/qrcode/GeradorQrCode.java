/*
 * Builds a QR code image from a text and returns it as an HTML img tag with an inline Base64 data
 * URI. The static from call fixes the text. withSize and to change the size and format, which
 * start at 150 by 150 pixels and PNG. toBase64HtmlImage reads these settings to encode the matrix
 * and render it in memory.
 */
package es.brucutu.utils.qrcode;

import es.brucutu.business.ExceptionBusiness;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * QR code de um texto: GeradorQrCode.from(link).withSize(150, 150).to(ImageType.PNG).toBase64HtmlImage().
 */
public final class GeradorQrCode {

	private final String texto;
	private int largura = 150;
	private int altura = 150;
	private ImageType tipo = ImageType.PNG;

	private GeradorQrCode(String texto) {
		this.texto = texto;
	}

	public static GeradorQrCode from(String texto) {
		return new GeradorQrCode(texto);
	}

	public GeradorQrCode withSize(int largura, int altura) {
		this.largura = largura;
		this.altura = altura;
		return this;
	}

	public GeradorQrCode to(ImageType tipo) {
		this.tipo = tipo;
		return this;
	}

	/**
	 * @return a imagem numa tag img com os bytes em Base64 (data URI), para entrar no HTML do documento
	 */
	public String toBase64HtmlImage() {
		ByteArrayOutputStream imagem = new ByteArrayOutputStream();
		try {
			// The matrix is encoded at the requested pixel size and written in the ImageIO format
			// named by the ImageType. An encoding failure and a writing failure both become an
			// ExceptionBusiness.
			MatrixToImageWriter.writeToStream(new QRCodeWriter().encode(texto, BarcodeFormat.QR_CODE, largura, altura), tipo.getFormato(), imagem);
		} catch (WriterException | IOException e) {
			throw new ExceptionBusiness("N\u00e3o foi poss\u00edvel gerar o QR code.", e);
		}
		return "<img src=\"data:" + tipo.getMime() + ";base64," + Base64.getEncoder().encodeToString(imagem.toByteArray()) + "\"/>";
	}
}
