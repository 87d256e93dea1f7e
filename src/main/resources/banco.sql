-- Tables of the receiving of titles and of the NFC-e numbering; safe to load twice.
create table if not exists pagamento (id integer primary key, nome varchar(60) not null, pode_caixa char(1) not null,
    receber_titulos boolean not null);
insert into pagamento values (1, 'Dinheiro', 'S', true), (2, 'Cartão de Débito', 'N', true), (3, 'A Prazo', 'N', true),
    (4, 'Cheque', 'N', false) on conflict (id) do nothing;

create table if not exists receber (id serial primary key, id_pagamento integer references pagamento, id_usuario integer,
    tipo varchar(2), documento varchar(30), emissao timestamp, lancamento date, vencimento date, valor_original numeric(12,2),
    valor_rec numeric(12,2), juros_rec numeric(12,2), multa_rec numeric(12,2), valor_desconto numeric(12,2),
    valor_arec numeric(12,2), data_rec timestamp, status varchar(2), historico text);

create table if not exists recebimento (id serial primary key, id_pagamento integer references pagamento, id_empresa integer,
    id_usuario integer, id_controle integer references receber, id_caixa integer, data_hora timestamp, valor numeric(12,2),
    valor_original numeric(12,2), tipo varchar(2), numero_parcelas integer);

create table if not exists nfce_numeracao (id_empresa integer, serie varchar(3), numero integer not null,
    primary key (id_empresa, serie));
