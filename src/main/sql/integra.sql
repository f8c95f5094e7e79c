-- Esquema y datos iniciales de Integra (MariaDB).
-- Carga: mariadb -u root < src/main/sql/integra.sql  (borra y crea de nuevo la base integra)
DROP DATABASE IF EXISTS integra;
CREATE DATABASE integra CHARACTER SET utf8mb4 COLLATE utf8mb4_unicode_ci;
USE integra;

CREATE TABLE config (
	id INT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(100) NOT NULL UNIQUE,
	value VARCHAR(255),
	type VARCHAR(20) NOT NULL
) ENGINE=InnoDB;

CREATE TABLE users (
	id INT AUTO_INCREMENT PRIMARY KEY,
	login VARCHAR(20) NOT NULL UNIQUE,
	password VARCHAR(20) NOT NULL,
	name VARCHAR(100) NOT NULL,
	company VARCHAR(100),
	email VARCHAR(100) NOT NULL UNIQUE,
	intentos INT NOT NULL DEFAULT 0,
	locked BOOLEAN NOT NULL DEFAULT FALSE,
	type VARCHAR(20) NOT NULL,
	last_login DATETIME
) ENGINE=InnoDB;

CREATE TABLE project (
	id INT AUTO_INCREMENT PRIMARY KEY,
	prefix_code VARCHAR(10) NOT NULL UNIQUE,
	name VARCHAR(50) NOT NULL UNIQUE,
	descript TEXT,
	fecopen DATE,
	fecclose DATE
) ENGINE=InnoDB;

CREATE TABLE rol (
	id INT AUTO_INCREMENT PRIMARY KEY,
	idproject INT NOT NULL,
	name VARCHAR(50) NOT NULL
) ENGINE=InnoDB;

CREATE TABLE state (
	id INT AUTO_INCREMENT PRIMARY KEY,
	idproject INT NOT NULL,
	name VARCHAR(50) NOT NULL
) ENGINE=InnoDB;

CREATE TABLE workflow (
	id INT AUTO_INCREMENT PRIMARY KEY,
	idproject INT NOT NULL,
	idrol INT NOT NULL,
	idstate INT NOT NULL
) ENGINE=InnoDB;

CREATE TABLE workflow_state (
	id INT AUTO_INCREMENT PRIMARY KEY,
	idworkflow INT NOT NULL,
	idstate INT NOT NULL
) ENGINE=InnoDB;

CREATE TABLE userrol (
	id INT AUTO_INCREMENT PRIMARY KEY,
	iduser INT NOT NULL,
	idrol INT NOT NULL,
	idproject INT NOT NULL
) ENGINE=InnoDB;

CREATE TABLE inform (
	id INT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(20) NOT NULL UNIQUE,
	descript VARCHAR(255)
) ENGINE=InnoDB;

-- Administrador inicial: usuario admin, clave admin
INSERT INTO users (login, password, name, company, email, type)
	VALUES ('admin', 'admin', 'Administrador', 'Integra', 'admin@integra.local', 'Administrador');

-- Intentos fallidos antes de bloquear a un usuario
INSERT INTO config (name, value, type) VALUES ('login_attempts', '3', 'User');

-- Servidor SMTP en esta máquina (GreenMail, puerto 3025)
INSERT INTO config (name, value, type) VALUES
	('mail.server.host', 'localhost', 'Email'),
	('mail.server.port', '3025', 'Email'),
	('mail.server.tls.enable', 'false', 'Email'),
	('mail.server.auth.enable', 'false', 'Email'),
	('mail.server.username', 'integra', 'Email'),
	('mail.server.password', 'integra', 'Email'),
	('mail.server.from', 'integra@integra.local', 'Email'),
	('mail.smtp.socketFactory.port', '3025', 'Email'),
	('mail.smtp.socketFactory.class', 'javax.net.SocketFactory', 'Email');

INSERT INTO inform (name, descript) VALUES
	('INFPROJ01', 'Informe resumen del proyecto'),
	('INFPROJ02', 'Informe completo del proyecto'),
	('INFPROJ03', 'Informe de evolución del proyecto');
