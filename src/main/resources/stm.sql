-- Tabelas que so o SQL nativo usa. Roda a cada abertura da unidade de persistencia: tudo aqui e idempotente.
CREATE TABLE IF NOT EXISTS W_PARAMETRO (NOME VARCHAR(100) PRIMARY KEY, VALOR VARCHAR(4000));
