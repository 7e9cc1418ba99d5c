// Makes the data assets that QuranRepository reads, as {"rows": [[...strings]]}, into the folder
// given as the first argument. Text comes from quran-json, positions from quran-meta; no served
// package holds a Luganda translation, so the Luganda fields are empty.
import { createRequire } from 'node:module';
import { mkdirSync, writeFileSync } from 'node:fs';
import { getAyahMeta, findManzilByAyahId } from 'quran-meta/hafs';

const require = createRequire(import.meta.url);
const english = require('quran-json/dist/quran_en.json');
const translit = require('quran-json/dist/quran_transliteration.json');

// Duas that begin "Rabbana" (Our Lord), as surah:ayah.
const RABBANA = ['2:127', '2:128', '2:201', '2:250', '2:286', '3:8', '3:9', '3:16', '3:53', '3:147',
  '3:191', '3:192', '3:193', '3:194', '5:83', '5:114', '7:23', '7:47', '7:89', '7:126', '10:85',
  '10:86', '14:38', '14:40', '14:41', '18:10', '20:45', '23:109', '25:65', '25:74', '40:7', '40:8',
  '59:10', '60:4', '60:5', '66:8'];

const out = process.argv[2];
mkdirSync(out, { recursive: true });
const write = (name, rows) => writeFileSync(`${out}/${name}`, JSON.stringify({ rows }));

const ayahs = [], surahs = [], verses = {};
let ayahNumber = 0;
english.forEach((surah, s) => {
  surahs.push([surah.id, surah.total_verses, surah.name, surah.translation, '',
    surah.transliteration, surah.type === 'meccan' ? 'Meccan' : 'Medinan'].map(String));
  surah.verses.forEach((verse, v) => {
    ayahNumber++;
    const meta = getAyahMeta(ayahNumber);
    const row = [ayahNumber, ayahNumber, surah.id, verse.id, meta.juz, findManzilByAyahId(ayahNumber),
      meta.page, meta.ruku, meta.rubAlHizbId, meta.isSajdahAyah ? 1 : 0].map(String);
    row.push(verse.text, '', verse.translation, translit[s].verses[v].transliteration);
    ayahs.push(row);
    verses[`${surah.id}:${verse.id}`] = row;
  });
});
const rabbana = RABBANA.map((ref, i) => {
  const row = verses[ref];
  return [String(i + 1), `Rabbana ${i + 1}`, row[2], row[3], row[10], '', row[12], row[13]];
});
write('ayahs.json', ayahs);
write('surah.json', surahs);
write('rabbana_json.json', rabbana);
console.log(`data: ${ayahs.length} ayahs, ${surahs.length} surahs, ${rabbana.length} duas -> ${out}`);
