import java.io.File;

import net.sf.jasperreports.engine.JasperCompileManager;

/**
 * Passo do build (fase process-classes, pom.xml): compila cada desenho .jrxml da pasta do primeiro argumento em um
 * .jasper de mesmo nome na pasta do segundo. Roda com o launcher de codigo-fonte do java e o classpath do projeto.
 */
public class CompilaRelatorios {

	public static void main(String[] args) throws Exception {
		File destino = new File(args[1]);
		// Creates the output folder before compiling, because compileReportToFile writes straight
		// into it. A folder that already exists is left as is.
		destino.mkdirs();
		for (File desenho : new File(args[0]).listFiles((pasta, nome) -> nome.endsWith(".jrxml"))) {
			// Only the file name is kept, so x.jrxml becomes <second argument>/x.jasper.
			String jasper = new File(destino, desenho.getName().replace(".jrxml", ".jasper")).getPath();
			JasperCompileManager.compileReportToFile(desenho.getPath(), jasper);
		}
	}
}
