#!/bin/bash
# Debian, as root, safe to run twice: PostgreSQL, Xvfb, the database of banco.properties, banco.sql, the test certificate.
set -e
cd "$(dirname "$0")"
faltam=""
dpkg -s postgresql >/dev/null 2>&1 || faltam="$faltam postgresql"
dpkg -s xvfb >/dev/null 2>&1 || faltam="$faltam xvfb"
if [ -n "$faltam" ]; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y $faltam
fi
service postgresql start

prop() { sed -n "s/^$1=//p" src/main/resources/banco.properties; }
usuario=$(prop user)
senha=$(prop password)
banco=$(prop url | sed 's|.*/||')
sql() { runuser -u postgres -- psql -v ON_ERROR_STOP=1 -tAc "$1"; }
[ "$(sql "select 1 from pg_roles where rolname = '$usuario'")" = 1 ] || sql "create role $usuario login password '$senha'"
[ "$(sql "select 1 from pg_database where datname = '$banco'")" = 1 ] || sql "create database $banco owner $usuario"
PGPASSWORD=$senha psql -h localhost -U "$usuario" -d "$banco" -v ON_ERROR_STOP=1 -q -f src/main/resources/banco.sql

[ -f certificado-teste.pfx ] || keytool -genkeypair -alias teste -keyalg RSA -keysize 2048 -validity 3650 \
    -storetype PKCS12 -keystore certificado-teste.pfx -storepass 123456 -dname "CN=EMPRESA TESTE LTDA:12345678000195"
