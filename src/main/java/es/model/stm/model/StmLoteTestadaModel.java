/*
 * Maps one row of STM_LOTETESTADA, which links an imovel urbano to a face de quadra and a secao de
 * logradouro. The row records the length in metres of that frontage and a flag type marking the
 * principal one. The class only holds state, so no method here checks how many principal testadas
 * an imovel has.
 */
package es.model.stm.model;

import es.model.stm.types.IsTestadaPrincipalType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Testada de um imovel urbano: os metros de frente para uma face de quadra; uma delas e a principal.
 */
@Entity
@Table(name = "STM_LOTETESTADA")
public class StmLoteTestadaModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database fills this on insert (IDENTITY), so it is null on a new instance until
	 * persisted, and there is no setter.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idLoteTestada;

	@ManyToOne
	@JoinColumn(name = "IDIMOVELURBANO")
	private StmImovelUrbanoModel imovelUrbano;

	@ManyToOne
	@JoinColumn(name = "IDFACEQUADRA")
	private StmFaceQuadraModel faceQuadra;

	private Double qtMetrosTestada;

	private IsTestadaPrincipalType isTestadaPrincipal;

	@ManyToOne
	@JoinColumn(name = "IDSECAOLOGRADOURO")
	private StmSecaoLogradouroModel secaoLogradouro;

	public Integer getIdLoteTestada() {
		return idLoteTestada;
	}

	public StmImovelUrbanoModel getImovelUrbano() {
		return imovelUrbano;
	}

	public void setImovelUrbano(StmImovelUrbanoModel imovelUrbano) {
		this.imovelUrbano = imovelUrbano;
	}

	public StmFaceQuadraModel getFaceQuadra() {
		return faceQuadra;
	}

	public void setFaceQuadra(StmFaceQuadraModel faceQuadra) {
		this.faceQuadra = faceQuadra;
	}

	public Double getQtMetrosTestada() {
		return qtMetrosTestada;
	}

	public void setQtMetrosTestada(Double qtMetrosTestada) {
		this.qtMetrosTestada = qtMetrosTestada;
	}

	public IsTestadaPrincipalType getIsTestadaPrincipal() {
		return isTestadaPrincipal;
	}

	public void setIsTestadaPrincipal(IsTestadaPrincipalType isTestadaPrincipal) {
		this.isTestadaPrincipal = isTestadaPrincipal;
	}

	public StmSecaoLogradouroModel getSecaoLogradouro() {
		return secaoLogradouro;
	}

	public void setSecaoLogradouro(StmSecaoLogradouroModel secaoLogradouro) {
		this.secaoLogradouro = secaoLogradouro;
	}
}
