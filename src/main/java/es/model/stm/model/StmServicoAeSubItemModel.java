/*
 * Maps a services-list subitem to three enum indicators: whether the tomador is obligatory,
 * whether isento or imune status is permitted, and whether the tax is due in another municipality.
 * The class only stores these flags and their identity key; it evaluates none of them.
 */
package es.model.stm.model;

import es.model.stm.types.IsPermiteIsentoImuneType;
import es.model.stm.types.IsTomadorObrigatorioType;
import es.model.stm.types.IsTributaEmOutroMunicipioType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Subitem da lista de servicos da LC 116, com os indicadores que valem para quem presta o servico.
 */
@Entity
@Table(name = "STM_SERVICOAESUBITEM")
public class StmServicoAeSubItemModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idServicoAeSubItem;

	private IsTomadorObrigatorioType isTomadorObrigatorio;

	private IsPermiteIsentoImuneType isPermiteIsentoImune;

	private IsTributaEmOutroMunicipioType isTributaEmOutroMunicipio;

	/**
	 * Null on a new object until it is inserted, because the database generates the identity
	 * value.
	 */
	public Integer getIdServicoAeSubItem() {
		return idServicoAeSubItem;
	}

	public IsTomadorObrigatorioType getIsTomadorObrigatorio() {
		return isTomadorObrigatorio;
	}

	public void setIsTomadorObrigatorio(IsTomadorObrigatorioType isTomadorObrigatorio) {
		this.isTomadorObrigatorio = isTomadorObrigatorio;
	}

	public IsPermiteIsentoImuneType getIsPermiteIsentoImune() {
		return isPermiteIsentoImune;
	}

	public void setIsPermiteIsentoImune(IsPermiteIsentoImuneType isPermiteIsentoImune) {
		this.isPermiteIsentoImune = isPermiteIsentoImune;
	}

	public IsTributaEmOutroMunicipioType getIsTributaEmOutroMunicipio() {
		return isTributaEmOutroMunicipio;
	}

	public void setIsTributaEmOutroMunicipio(IsTributaEmOutroMunicipioType isTributaEmOutroMunicipio) {
		this.isTributaEmOutroMunicipio = isTributaEmOutroMunicipio;
	}

}
